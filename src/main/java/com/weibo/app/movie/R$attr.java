package com.weibo.app.movie;

/**
 * Attribute resource IDs, type byte 0x01. The listing does not follow ID order: the block at the
 * end holds entries 0x00 to 0x15, and pairs such as fromDeg (0x2e) and rollType (0x2d) appear out
 * of sequence. Only the values matter, so each one must stay unique across the class, or two names
 * would resolve to the same attribute.
 */
public final class R$attr {
	public static final int maskDrawable=0x7f010016;
	public static final int borderDrawable=0x7f010017;
	public static final int desaturateOnPress=0x7f010018;
	public static final int corner_radius=0x7f010019;
	public static final int border_width=0x7f01001a;
	public static final int border_color=0x7f01001b;
	public static final int mutate_background=0x7f01001c;
	public static final int oval=0x7f01001d;
	public static final int loading_progress=0x7f01001e;
	public static final int image_loading=0x7f01001f;
	public static final int vpiCirclePageIndicatorStyle=0x7f010020;
	public static final int vpiIconPageIndicatorStyle=0x7f010021;
	public static final int vpiLinePageIndicatorStyle=0x7f010022;
	public static final int vpiTitlePageIndicatorStyle=0x7f010023;
	public static final int vpiTabPageIndicatorStyle=0x7f010024;
	public static final int vpiUnderlinePageIndicatorStyle=0x7f010025;
	public static final int centered=0x7f010026;
	public static final int selectedColor=0x7f010027;
	public static final int strokeWidth=0x7f010028;
	public static final int unselectedColor=0x7f010029;
	public static final int fades=0x7f01002a;
	public static final int fadeDelay=0x7f01002b;
	public static final int fadeLength=0x7f01002c;
	public static final int fromDeg=0x7f01002e;
	public static final int rollType=0x7f01002d;
	public static final int pivotX=0x7f010030;
	public static final int pivotY=0x7f010031;
	public static final int toDeg=0x7f01002f;
	public static final int progressIndeterminate=0x7f010032;
	public static final int barColor=0x7f010033;
	public static final int rimColor=0x7f010034;
	public static final int rimWidth=0x7f010035;
	public static final int spinSpeed=0x7f010036;
	public static final int barSpinCycleTime=0x7f010037;
	public static final int circleRadius=0x7f010038;
	public static final int fillRadius=0x7f010039;
	public static final int barWidth=0x7f01003a;
	public static final int linearProgress=0x7f01003b;
	public static final int divider=0x7f01003c;
	public static final int light=0x7f01003d;
	public static final int highlightColor=0x7f010040;
	public static final int image_radius=0x7f01003e;
	public static final int cropImageStyle=0x7f01003f;
	public static final int showThirds=0x7f010041;
	public static final int showCircle=0x7f010042;
	public static final int showHandles=0x7f010043;
	public static final int left_type=0x7f010044;
	public static final int right_type1=0x7f010045;
	public static final int right_type2=0x7f010046;
	public static final int middle_text_id=0x7f010047;
	public static final int middle_text=0x7f010048;
	public static final int text_id=0x7f010049;
	public static final int boader_color=0x7f01004a;
	public static final int inner_boader_color=0x7f01004b;
	/**
	 * centered_ is its own attribute with ID 0x4c, distinct from centered at 0x26. strokeWidth_
	 * and vpiCirclePageIndicatorStyle_ likewise have IDs separate from strokeWidth and
	 * vpiCirclePageIndicatorStyle.
	 */
	public static final int centered_=0x7f01004c;
	public static final int fillColor=0x7f01004d;
	/**
	 * radius (0x4f) is listed before pageColor (0x4e). Swapping these two values would retarget
	 * both attributes without any compile error.
	 */
	public static final int radius=0x7f01004f;
	public static final int pageColor=0x7f01004e;
	public static final int snap=0x7f010050;
	public static final int strokeColor=0x7f010051;
	public static final int strokeWidth_=0x7f010052;
	public static final int vpiCirclePageIndicatorStyle_=0x7f010053;
	public static final int max=0x7f010054;
	public static final int fill=0x7f010055;
	public static final int Paint_Width=0x7f010056;
	public static final int Paint_Color=0x7f010057;
	public static final int Inside_Interval=0x7f010058;
	public static final int horizontal_spacing=0x7f010059;
	public static final int vertical_spacing=0x7f01005a;
	
	/*下拉刷新的组建属性*/
	public static final int dividerWidth = 0x7f010000;
	/**
	 * isHeaderOverScroll is entry 0x02 and needAD is 0x01, so they are listed in reverse of their
	 * ID order.
	 */
	public static final int isHeaderOverScroll = 0x7f010002;
	public static final int needAD = 0x7f010001;
	public static final int ptrRefreshableViewBackground = 0x7f010003;
	public static final int ptrHeaderBackground = 0x7f010004;
	public static final int ptrHeaderTextColor = 0x7f010005;
	public static final int ptrHeaderSubTextColor = 0x7f010006;
	public static final int ptrMode = 0x7f010007;
	public static final int ptrShowIndicator = 0x7f010008;
	public static final int ptrDrawable = 0x7f010009;
	public static final int ptrDrawableStart = 0x7f01000a;
	public static final int ptrDrawableEnd = 0x7f01000b;
	public static final int ptrOverScroll = 0x7f01000c;
	public static final int ptrHeaderTextAppearance = 0x7f01000d;
	public static final int ptrSubHeaderTextAppearance = 0x7f01000e;
	public static final int ptrAnimationStyle = 0x7f01000f;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010010;
	public static final int ptrListViewExtrasEnabled = 0x7f010011;
	public static final int ptrRotateDrawableWhilePulling = 0x7f010012;
	public static final int ptrAdapterViewBackground = 0x7f010013;
	public static final int ptrDrawableTop = 0x7f010014;
	public static final int ptrDrawableBottom = 0x7f010015;
}
