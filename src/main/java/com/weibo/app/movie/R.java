package com.weibo.app.movie;

public final class R {
/**
 * Animation resource IDs. Each value packs the package byte 0x7f, type byte 0x04 and a 16-bit
 * entry index. Here the entries run without gaps from 0x0000 at enter_bottom to 0x001b at
 * success_mask_layout, so a new entry must not reuse one of these indexes.
 */
public static final class anim {
	public static final int enter_bottom=0x7f040000;
	public static final int enter_left=0x7f040001;
	public static final int enter_right=0x7f040002;
	public static final int error_frame_in=0x7f040003;
	public static final int error_x_in=0x7f040004;
	public static final int exit_bottom=0x7f040005;
	//R.anim.exit_left
	public static final int exit_left=0x7f040006;
	public static final int exit_right=0x7f040007;
	public static final int fade_in=0x7f040008;
	public static final int fade_in_fast=0x7f040009;
	public static final int fade_out=0x7f04000a;
	public static final int fade_out_fast=0x7f04000b;
	public static final int in_from_down=0x7f04000c;
	public static final int in_from_left=0x7f04000d;
	public static final int in_from_right=0x7f04000e;
	public static final int in_from_up=0x7f04000f;
	public static final int modal_in=0x7f040010;
	public static final int modal_out=0x7f040011;
	public static final int out_to_down=0x7f040012;
	public static final int out_to_left=0x7f040013;
	public static final int out_to_right=0x7f040014;
	public static final int out_to_up=0x7f040015;
	public static final int slide_bottom_to_top=0x7f040016;
	public static final int slide_out=0x7f040017;
	public static final int slide_top_to_bottom=0x7f040018;
	public static final int slider_tip_anim=0x7f040019;
	public static final int success_bow_roate=0x7f04001a;
	public static final int success_mask_layout=0x7f04001b;
    public static final int act_push_in_from_left = 0x7f04001c;
    public static final int act_push_out_to_right = 0x7f04001d;
    public static final int activity_close_enter = 0x7f04001e;
    public static final int activity_close_exit = 0x7f04001f;
    public static final int activity_from_middle = 0x7f040020;
    public static final int activity_no = 0x7f040021;
    public static final int activity_open_enter = 0x7f040022;
    public static final int activity_open_exit = 0x7f040023;
    public static final int activity_slide_in_top = 0x7f040024;
    public static final int activity_slide_out_bottom = 0x7f040025;
    public static final int alpha_in = 0x7f040026;
    public static final int alpha_out = 0x7f040027;
    public static final int anim_slide_in_bottom = 0x7f040028;
    public static final int anim_slide_in_right = 0x7f040029;
    public static final int anim_slide_out_left = 0x7f04002a;
    public static final int anim_slide_out_top = 0x7f04002b;
    public static final int bottomin_topout = 0x7f04002c;
    public static final int common_pull_in_right = 0x7f04002d;
    public static final int common_pull_out_left = 0x7f04002e;
    public static final int do_nothing = 0x7f04002f;
    public static final int down_to_upanim = 0x7f040030;
    public static final int hold = 0x7f040031;
    public static final int layout_grid_animation = 0x7f040032;
    public static final int no_animation = 0x7f040033;
    public static final int nonewx_fade_in_center = 0x7f040034;
    public static final int nonewx_no_op_center = 0x7f040035;
    public static final int nonewx_scale_out_center = 0x7f040036;
    public static final int nonewx_slide_in_bottom = 0x7f040037;
    public static final int nothing = 0x7f040038;
    public static final int out_downanim = 0x7f040039;
    public static final int out_from_left_linear = 0x7f04003a;
    public static final int out_leftanim = 0x7f04003b;
    public static final int out_to_right_linear = 0x7f04003c;
    public static final int popup_bottom_in = 0x7f04003d;
    public static final int popup_bottom_show = 0x7f04003e;
    public static final int previews_image_out_anim = 0x7f04003f;
    public static final int push_left_in = 0x7f040040;
    public static final int push_left_out = 0x7f040041;
    public static final int push_right_in = 0x7f040042;
    public static final int push_right_out = 0x7f040043;
    public static final int push_rigth_in = 0x7f040044;
    public static final int push_rigth_out = 0x7f040045;
    public static final int right_to_leftanim = 0x7f040046;
    public static final int slide_in_right = 0x7f040047;
    public static final int slide_out_down = 0x7f040048;
    public static final int slide_out_left = 0x7f040049;
    public static final int slide_out_to_right = 0x7f04004a;
    public static final int topin_bottomout = 0x7f04004b;
    public static final int push_out_to_bottom = 0x7f04004c;
}
/**
 * Array resource IDs use type byte 0x07f0d. roboguice_modules is entry 0, so its value is
 * 0x7f0d0000.
 */
public static final class array {
	// R.array.roboguice_modules
    public final static int roboguice_modules = 0x7f0d0000;
}
/**
 * Attribute resource IDs, type byte 0x01. The listing does not follow ID order: the block at the
 * end holds entries 0x00 to 0x15, and pairs such as fromDeg (0x2e) and rollType (0x2d) appear out
 * of sequence. Only the values matter, so each one must stay unique across the class, or two names
 * would resolve to the same attribute.
 */
public static final class attr {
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
    public static final int alt = 0x7f01005b;
}
/**
 * bool values define
 *
 */
public static final class bool {
    /**
     * Boolean resource IDs, type byte 0x0b, entries 0 to 3 in declaration order.
     */
    public static final int default_underline_indicator_fades = 0x7f0b0000;
    public static final int draw_day_labels = 0x7f0b0001;
    public static final int default_circle_indicator_centered = 0x7f0b0002;
    public static final int default_circle_indicator_snap = 0x7f0b0003;
    
    public static final int day_of_week_label_visible = 0x7f0b0004;
    public static final int movie_calendar_draw_day_of_week_labels = 0x7f0b0005;
}
/**
 * Colors use in application
 *
 */
public static final class color {
    /**
     * Color resource IDs, type byte 0x07 with a 16-bit entry index. Entries are not declared in ID
     * order, so a new color needs an index unused anywhere in the class, not just the one after
     * its neighbour. A repeated value would make two names resolve to the same color.
     */
    public static final int TRANSPARENT=0x7f070001;
    public static final int WHITE=0x7f070002;
    public static final int GRAY_f0f0f0=0x7f07004b;
    public static final int orange=0x7f07004c;
    
    /**
     * YELLOW starts at entry 0x04 because 0x03 belongs to BLACK, which is declared further down.
     */
    public static final int YELLOW=0x7f070004;
    public static final int BROWN=0x7f070005;
    public static final int DARK_GRAY=0x7f070006;
    public static final int SHADOW_WHITE=0x7f070007;
    public static final int SHADOW_BLACK=0x7f070008;
    public static final int sliding_tab_text_color=0x7f070009;
    public static final int sliding_tab_title_divider=0x7f07000a;
    public static final int sliding_tab_background=0x7f07000b;
    public static final int sliding_tab_text_unselected_color=0x7f07000c;
    public static final int profile_weibo_screenname_color=0x7f07000d;
    public static final int CARD_BACKGROUND=0x7f07000e;
    public static final int TITLE_BACKGROUND=0x7f07000f;
    public static final int REVIEW_TITLE_TEXT=0x7f070010;
    public static final int TITLE_TEXT=0x7f070011;
    public static final int REFRESH_LISTVIEW_BG=0x7f070012;
    /**
     * GRAY_3 (0x14) and YELLOW_1 (0x13) are listed in reverse index order. The text_color_* block
     * below also counts down, from 0x20 to 0x1c.
     */
    public static final int GRAY_3=0x7f070014;
    public static final int YELLOW_1=0x7f070013;
    public static final int shop_list_item_color=0x7f070021;
    public static final int notify_nomal_color=0x7f070022;
    public static final int notify_pressed_color=0x7f070023;
    public static final int more_item_press=0x7f070024;
    public static final int text_color_222222=0x7f070020;
    public static final int text_color_f0f0f0=0x7f07001f;
    public static final int text_color_a0a0a0=0x7f07001e;
    public static final int text_color_dcdcdc=0x7f07001d;
    public static final int text_color_828282=0x7f07001c;
    public static final int green_n=0x7f070019;
    public static final int green_h=0x7f07001a;
    public static final int white_bg=0x7f070018;
    public static final int gray_topbar_bg=0x7f070016;
    public static final int gray_topbar_bg_h=0x7f070017;
    public static final int yellow_fcbe22=0x7f070015;
    public static final int profile_header_bkg_color=0x7f07006c;
    public static final int main_text_color=0x7f070060;
    public static final int text_color_main=0x7f07005e;
    public static final int main_title_color=0x7f07005f;
    public static final int movie_title_bar_radio_button_text_selector=0x7f070095;
    public static final int main_link_text_color=0x7f07006d;
    public static final int button_text_color=0x7f070034;
    public static final int red_btn_bg_color=0x7f070039;
    public static final int tab_text_color=0x7f070046;
    public static final int btn_orange=0x7f07004e;
    public static final int orange_p=0x7f07004d;
    public static final int btn_orange_pressed=0x7f07004f;
    public static final int black9=0x7f070049;
    public static final int black3=0x7f070048;
    public static final int black6=0x7f070047;
    public static final int text_color_gray=0x7f07002d;
    
    /**
     * search color
     */
    public static final int search_secondary_text_color=0x7f070088;
    public static final int card_separator = 0x7f070077;
    public static final int movie_page_toolbar_btn_text_unchecked_color=0x7f07006b;
    public static final int movie_page_toolbar_btn_normal=0x7f070069;
    public static final int card_separator_text=0x7f070078;
    public static final int movie_post_actor_line_selected=0x7f07008f;
    public static final int danhuang_color=0x7f070083;
    public static final int actionbar_bg=0x7f070045;
    
    /**
     * The material_* colors occupy the contiguous range 0x40 to 0x44, and actionbar_bg follows at
     * 0x45.
     */
    public static final int material_blue_grey_80 = 0x7f070040;
    public static final int material_blue_grey_90 = 0x7f070041;
    public static final int material_blue_grey_95 = 0x7f070042;
    public static final int material_deep_teal_20 = 0x7f070043;
    public static final int material_deep_teal_50 = 0x7f070044;
    
    public static final int main_feed_card_comment_count=0x7f070054;
    
    public static final int main_feed_card_uninterested_color=0x7f070055;

    /**
     * 分享按钮的颜色
     */
    public static final int main_feed_card_share_color=0x7f070056;
    
    /**
     * 微薄BPics的数量颜色
     */
    public static final int main_feed_weibo_b_pics_num_color=0x7f070057;
    
    public static final int main_content_text_color=0x7f070061;
    public static final int main_content_button_text_color=0x7f070063;
    public static final int main_content_subtitle_text_color=0x7f070064;
    public static final int net_image_view_bg_color=0x7f070067;
    public static final int day_marker_color=0x7f070072;
    public static final int day_marker_color_faint=0x7f070073;
    public static final int dot_fill_color=0x7f070065;
    public static final int dot_page_color=0x7f070066;

     /**
     * day_text color
     */
    public static final int day_text_active=0x7f07006f;
    
    public static final int day_text_today=0x7f070071;
    public static final int day_text_selected=0x7f070074;
    public static final int selected_highlight=0x7f070075;
    public static final int day_title_text=0x7f070076;
    
    public static final int gray_98a1ab=0x7f07002b;
    public static final int gray_E4E6E8=0x7f07002c;
    public static final int gray_bcbcbc=0x7f07002a;
    public static final int gray_cccccc=0x7f070029;
    public static final int gray_f2f2f2=0x7f070028;
    public static final int gray_666666=0x7f070027;    
	public static final int goods_beauty_bg=0x7f070025;
    public static final int text_color_light_black=0x7f070026;
    public static final int card_text_color=0x7f07002f;
    
    public static final int error_stroke_color=0x7f07003b;
    public static final int success_stroke_color=0x7f07003c;
    

	public static final int card_movie_review_divider_line_dash_color=0x7f07005b;
	public static final int card_movie_review_user_name_color=0x7f07005c;
	public static final int card_movie_review_publish_time_color=0x7f07005d;
	
	public static final int error_msg_bg=0x7f070079;
	public static final int card_page_creator_title=0x7f07007b;
    
    
    public static final int base_text_color=0x7f070082;
	
    public static final int movie_page_default_bg=0x7f07007c;
    
    // 黑色
    public static final int BLACK = 0x7f070003;
    
    public static final int movie_menu_bg = 0x7f070084;
    public static final int first_menu_item_text_color = 0x7f070085;
    public static final int movie_menu_item_stroke = 0x7f070087;
    public static final int movielist_rank_page_text_orange = 0x7f070081;
    public static final int search_item_already_added_text_color = 0x7f07008a;
    public static final int crop_button_bar = 0x7f07008b;
    public static final int crop_button_text = 0x7f07008c;
    public static final int crop_selector_pressed = 0x7f07008d;
    public static final int crop_selector_focused = 0x7f07008e;
    
    public static final int movielist_item_title_text=0x7f07007d;
    
    public static final int default_circle_indicator_fill_color=0x7f070091;
    public static final int default_circle_indicator_page_color=0x7f070092;
    public static final int default_circle_indicator_stroke_color=0x7f070093;
    public static final int movielist_rank_page_text_gray_light=0x7f070080;
    public static final int movie_page_toolbar_btn_text_checked_color=0x7f07006a;
    public static final int card_item_article_title_unread=0x7f070058;
    public static final int card_item_article_title_read=0x7f070059;
    public static final int tabitem_color_selector=0x7f070096;
    public static final int emotion_tab_text=0x7f070094;
    public static final int movie_page_toolbar_btn_pressed=0x7f070068;
    
    /**
     * white (0x7f070000) and WHITE (0x7f070002) are separate constants because Java names are
     * case-sensitive. They point at different entries.
     */
    public static final int white=0x7f070000;
    public static final int LIGHT_WHITE=0x7f070052;
    public static final int account_item_normal_color=0x7f070030;
    public static final int account_item_pressed_color=0x7f070031;
    public static final int blue_btn_bg_color=0x7f070037;
    public static final int blue_btn_bg_pressed_color=0x7f070038;
    public static final int btn_disable=0x7f070050;
    public static final int calendar_text_title=0x7f07006e;
    public static final int card_item_text_color=0x7f07005a;
    public static final int day_text_inactive=0x7f070070;
    public static final int default_underline_indicator_selected_color=0x7f070090;
    public static final int drop_down_list_footer_font_color=0x7f07007a;
    public static final int float_transparent=0x7f070032;
    public static final int gray_bg=0x7f07004a;
    public static final int gray_btn_bg_color=0x7f070035;
    public static final int gray_btn_bg_pressed_color=0x7f070036;
    public static final int green_d=0x7f07001b;
    public static final int guide_button_bg=0x7f070051;
    public static final int main_content_new_text_color=0x7f070062;
    public static final int main_feed_devide_line_dark_color=0x7f070053;
    public static final int movielist_rank_page_text_black=0x7f07007e;
    public static final int movielist_rank_page_text_gray=0x7f07007f;
    public static final int red_btn_bg_pressed_color=0x7f07003a;
    public static final int search_third_text_color=0x7f070089;
    public static final int sweet_dialog_bg_color=0x7f070033;
    public static final int text_color=0x7f07003f;
    public static final int text_color_black=0x7f07002e;
    public static final int trans_success_stroke_color=0x7f07003d;
    public static final int transparent_background=0x7f070086;
    public static final int warning_stroke_color=0x7f07003e;
    public static final int app_dark_color_light = 0x7f070097;
    public static final int bg_background = 0x7f070098;
    public static final int cal_active_day_text = 0x7f070099;
    public static final int cal_day_marker = 0x7f07009a;
    public static final int cal_day_marker_faint = 0x7f07009b;
    public static final int cal_inactive_day_text = 0x7f07009c;
    public static final int cal_month_title = 0x7f07009d;
    public static final int cal_selected_circle = 0x7f07009e;
    public static final int cal_selected_day = 0x7f07009f;
    public static final int cal_today_number = 0x7f0700a0;
    public static final int calendar_active_day_text = 0x7f0700a1;
    public static final int calendar_day_marker = 0x7f0700a2;
    public static final int calendar_day_marker_faint = 0x7f0700a3;
    public static final int calendar_inactive_day_text = 0x7f0700a4;
    public static final int calendar_month_title_text = 0x7f0700a5;
    public static final int calendar_selected_circle = 0x7f0700a6;
    public static final int calendar_selected_day = 0x7f0700a7;
    public static final int calendar_today_number_text = 0x7f0700a8;
    public static final int emotion_tab_font = 0x7f0700a9;
    public static final int menu_txt_color = 0x7f0700aa;
    public static final int movie_color_4c4c4c = 0x7f0700ab;
    public static final int movie_color_e6e6e6 = 0x7f0700ac;
    public static final int movie_orange = 0x7f0700ad;
}
/**
 * Dimension resource IDs, type byte 0x08. Some values are written in decimal and some in hex, but
 * both use the same layout. For example, 2131230720 is 0x7f080000 (entry 0), and
 * movie_title_height's 2131230742 is 0x7f080016, one below movie_title_new_height at 0x7f080017.
 */
public static final class dimen {
	/*尺寸*/
    public static final int progressbar_width = 2131230720;
    public static final int progressbar_height = 2131230721;
    public static final int sta_height = 2131230722;
    /**
     * updatebar_height is entry 4 (2131230724). Entry 3 (2131230723) belongs to
     * loadmore_item_height, declared near the end.
     */
    public static final int updatebar_height = 2131230724;
    /**
     * 2131230738 is 0x7f080012, entry 18.
     */
    public static final int app_panel_indicator_space = 2131230738;
    
    public static final int page_logo_offset = 2131230725;
    public static final int page_info_portrait_margintop = 2131230726;
    public static final int page_info_nick_height = 2131230727;
    
    
    
    public static final int alert_width = 2131230739;
    public static final int common_circle_width = 2131230740;
    public static final int progress_circle_radius = 2131230741;
    public static final int movie_title_height = 2131230742;
    public static final int movie_title_new_height=0x7f080017;
    public static final int mian_feed_unintreast_margin_bottom=0x7f080018;
    public static final int card_content_padding_bottom=0x7f080019;
    public static final int card_title_padding_bottom=0x7f08001a;
    public static final int card_pics_padding_Spacing=0x7f08001b;
    
    public static final int card_view_padding_top=0x7f080008;
    public static final int card_view_padding_left=0x7f080009;
    public static final int card_view_padding_right=0x7f08000a;
    public static final int card_view_padding_bottom=0x7f08000b;

    public static final int card_view_article_title_size=0x7f08001c;
    public static final int card_view_text_size=0x7f08001d;
    public static final int card_view_text_title_size=0x7f08001e;
    public static final int card_view_text_content_size=0x7f08001f;
    public static final int dgv_overlap_if_switch_straight_line=0x7f080029;

    /**
     * The review paddings take entries 0x25 to 0x28 (2131230757 to 2131230760). Their listed order
     * is top, bottom, right, left, while index order is top, left, right, bottom.
     */
    public static final int card_movie_review_padding_top = 2131230757;
    
    public static final int card_movie_review_padding_bottom = 2131230760;

    public static final int card_movie_review_padding_right = 2131230759;

    public static final int card_movie_review_padding_left = 2131230758;
    
    public static final int card_movie_review_user_head_icon_size = 2131230756;
    
    public static final int main_radiobutton_margin_leftright = 2131230754;

    public static final int main_radiogroup_padding_top = 2131230752;

    public static final int main_radiogroup_padding_bottom = 2131230753;
    
    public static final int main_title_radiobutton_text_size = 2131230755;
    

	public static final int card_movie_page_head_padding_left = 2131230789;
	
	public static final int card_movie_page_head_padding_right = 2131230790;

	public static final int card_movie_rank_advance_notice_padding_bottom = 2131230774;

	public static final int card_movie_rank_advance_notice_padding_top = 2131230773;

	public static final int activity_horizontal_margin = 2131230732;
	
	public static final int card_movie_rank_hot_padding_bottom = 2131230772;

	public static final int card_movie_rank_hot_padding_top = 2131230771;

	public static final int comment_login_txt_size = 2131230762;
	
	public static final int emotion_switch_margin = 2131230763;
	
	//timeline_mblog_emotion_height
	public static final int timeline_mblog_emotion_height = 2131230764;
	
	public static final int emotion_tab_height = 2131230765;

	public static final int emotion_tab_text_size = 2131230766;
	
	public static final int emotion_item_view_height = 2131230769;
	
	public static final int emotion_item_view_padding = 2131230770;
	
	public static final int profile_header_height = 2131230776;
    
	public static final int profile_actionbar_height = 2131230775;
	
	public static final int profile_header_portrait_margin_top = 2131230778;
	
	public static final int profile_header_portrait_size = 2131230777;
	
	public static final int profile_header_name_margin_top = 2131230779;
	
	//profile_header_screen_name_magin_top
	public static final int profile_header_screen_name_margin_top = 2131230780;
	
	public static final int profile_padding_left = 2131230781;
	
	public static final int profile_padding_right = 2131230782;
	
	public static final int profile_header_name_font_size = 2131230783;
	
	public static final int profile_header_screenname_font_size = 2131230784;
	
	public static final int profile_weibo_screenname_font_size = 2131230785;

	public static final int profile_weibo_screenname_margin_top = 2131230788;

	public static final int profile_weibo_screenname_margin_left = 2131230786;

	public static final int profile_weibo_screenname_margin_right = 2131230787;
	
	public static final int movie_page_card_margin_top = 2131230791;

	
	// 载入更多的高度
	public static final int loadmore_item_height = 2131230723;
	
	/**
	 * The cv_* calendar dimensions use entries 0x48 to 0x56, split between this block and the one
	 * below that starts at cv_day_of_week_text_size (0x48).
	 */
	public static final int cv_day_separator_width=0x7f08004c;
	public static final int cv_monthview_height=0x7f08004d;
	
	public static final int cv_weekview_height=0x7f08004e;
	public static final int cv_monthview_height_max=0x7f08004f;
	public static final int cv_weekview_height_max=0x7f080050;
	
	public static final int cv_month_header_height=0x7f080051;
	
	public static final int cv_selected_circle_radius=0x7f080052;
	public static final int cv_selected_circle_stroke_width=0x7f080053;
	public static final int cv_month_title_text_size=0x7f080054;
	public static final int cv_day_text_size=0x7f080055;
	public static final int cv_day_marker_radius=0x7f080056;
	
	public static final int cv_day_of_week_text_size=0x7f080048;

	public static final int cv_month_bottom_padding=0x7f08004b;
	
	public static final int cv_month_list_item_padding=0x7f08004a;
	public static final int cv_month_list_item_header_height=0x7f080049;
	
	public static final int movie_menu_title_size = 0x7f08005a;
	public static final int movie_menu_title_padding = 0x7f08005b;
	public static final int movie_menu_grid_name_size = 0x7f08005c;
	public static final int movie_menu_grid_item_padding = 0x7f08005d;
	public static final int crop_bar_height = 0x7f08005e;
	public static final int default_circle_indicator_radius = 0x7f08005f;
	public static final int default_circle_indicator_stroke_width = 0x7f080060;
	public static final int drop_down_list_footer_progress_bar_height = 0x7f080057;
	public static final int drop_down_list_footer_button_height = 0x7f080059;
	public static final int drop_down_list_footer_button_margin_left = 0x7f080058;
	
	/**
	 * 2131230733 is 0x7f08000d, directly after activity_horizontal_margin at 0x7f08000c
	 * (2131230732).
	 */
	public static final int activity_vertical_margin = 2131230733;
	public static final int activity_myaccount_horizontal_padding = 2131230734;
	public static final int activity_myaccount_vertical_padding = 2131230735;
	public static final int activity_task_manager_horizontal_padding = 2131230736;
	public static final int activity_task_manager_vertical_padding = 2131230737;
	public static final int app_panel_padding_top = 2131230767;
	public static final int app_panel_padding_bottom = 2131230768;
    public static final int action_bar_height = 0x7f080061;
    public static final int cal_day_circle_radius = 0x7f080062;
    public static final int cal_day_circle_stroke_width = 0x7f080063;
    public static final int cal_day_label_text_size = 0x7f080064;
    public static final int cal_day_margin_horizontal = 0x7f080065;
    public static final int cal_day_marker_radius = 0x7f080066;
    public static final int cal_month_list_item_header_height = 0x7f080067;
    public static final int cal_month_list_item_height = 0x7f080068;
    public static final int cal_padding = 0x7f080069;
    public static final int cal_row_bottom_padding = 0x7f08006a;
    public static final int cal_text_size = 0x7f08006b;
    public static final int cal_title_text_size = 0x7f08006c;
    public static final int comment_layout_reload_tvprogress_width = 0x7f08006d;
    public static final int commonloadmoreview_progressbar_h = 0x7f08006e;
    public static final int commonloadmoreview_progressbar_w = 0x7f08006f;
    public static final int commonloadmoreview_textview_h = 0x7f080070;
    public static final int emotion_item_padding = 0x7f080071;
    public static final int emotion_item_size = 0x7f080072;
    public static final int header_bar_height = 0x7f080073;
    public static final int header_name_margin_bottom = 0x7f080074;
    public static final int movie_calendar_bottom_padding = 0x7f080075;
    public static final int movie_calendar_circle_radius = 0x7f080076;
    public static final int movie_calendar_circle_stroke_width = 0x7f080077;
    public static final int movie_calendar_day_marker_radius = 0x7f080078;
    public static final int movie_calendar_day_number_text_size = 0x7f080079;
    public static final int movie_calendar_day_of_week_text_size = 0x7f08007a;
    public static final int movie_calendar_day_separator_width = 0x7f08007b;
    public static final int movie_calendar_height = 0x7f08007c;
    public static final int movie_calendar_month_header_height = 0x7f08007d;
    public static final int movie_calendar_month_title_text_size = 0x7f08007e;
    public static final int movie_calendar_padding = 0x7f08007f;
    public static final int pager_header_padding_bottom = 0x7f080080;
    public static final int pager_header_padding_top = 0x7f080081;
    public static final int profile_header_height_large = 0x7f080082;
    public static final int profile_header_height_normal = 0x7f080083;
}
/**
 * Each field is a public static final int set from an integer literal, so javac treats it as a
 * compile-time constant. The number is copied into every class that reads the field, and a class
 * compiled against an old value keeps that value until it is recompiled. The same property lets
 * these fields appear as case labels in a switch. There are 973 fields, and every value lies
 * between 2131099648 and 2131100620. Since 2131100620 − 2131099648 = 972, that span holds exactly
 * 973 integers, as many as there are fields.
 */
public static final class id {
    public static final int search_bar_layout = 0x7f060d6a;
  /**
   * The capitalised names come first in this list, but the value order is unrelated. FrameLayout01
   * is 2131100317 while SVComment is 2131099907.
   */
  public static final int FrameLayout01 = 2131100317;
  public static final int LinePoster_add = 2131100537;
  public static final int SVComment = 2131099907;
  public static final int WebViewProgress = 2131099683;
  /**
   * The suffixes do not follow the numbers. about_copyright_text1 is 2131099678, text3 is
   * 2131099679 and text2 is 2131099680. Anything that orders these fields by value gets 1, 3, 2.
   */
  public static final int about_copyright_text1 = 2131099678;
  public static final int about_copyright_text2 = 2131099680;
  public static final int about_copyright_text3 = 2131099679;
  public static final int about_devider_line = 2131099671;
  public static final int about_logo_build = 2131099670;
  public static final int about_logo_img = 2131099667;
  public static final int about_logo_text = 2131099668;
  public static final int about_logo_version = 2131099669;
  public static final int about_tele_layout = 2131099675;
  public static final int about_tele_text1 = 2131099676;
  public static final int about_tele_text2 = 2131099677;
  public static final int about_title_backarrow = 2131099665;
  public static final int about_title_create = 2131099752;
  public static final int about_title_layout = 2131099664;
  public static final int about_title_text = 2131099666;
  public static final int about_weibo_layout = 2131099672;
  public static final int about_weibo_text1 = 2131099673;
  public static final int about_weibo_text2 = 2131099674;
  /**
   * This is the highest value in the class, 2131100620. action_text is one below it, at
   * 2131100619.
   */
  public static final int action_settings = 2131100620;
  public static final int action_text = 2131100619;
  public static final int activity_advertisement_image_content = 2131099681;
  public static final int activity_first_menu_cancel = 2131099703;
  public static final int activity_first_menu_head_top_back = 2131099710;
  public static final int activity_first_menu_head_top_bigcover = 2131099707;
  public static final int activity_first_menu_head_top_cancel = 2131099719;
  public static final int activity_first_menu_head_top_create = 2131099720;
  public static final int activity_first_menu_head_top_info = 2131099709;
  public static final int activity_first_menu_head_top_see_number = 2131099716;
  public static final int activity_first_menu_head_top_share = 2131099712;
  public static final int activity_first_menu_head_top_time = 2131099718;
  public static final int activity_first_menu_head_top_title = 2131099711;
  public static final int activity_first_menu_head_top_video = 2131099713;
  public static final int activity_first_menu_info_layout = 2131099704;
  public static final int activity_first_menu_info_layout_error = 2131099705;
  public static final int activity_first_menu_info_layout_loading = 2131099706;
  public static final int activity_first_menu_list = 2131099702;
  public static final int activity_movie_create_back = 2131099743;
  public static final int activity_movie_create_bigcover = 2131099738;
  public static final int activity_movie_create_bottom_layout = 2131099740;
  public static final int activity_movie_create_content = 2131099741;
  public static final int activity_movie_create_number = 2131099742;
  public static final int activity_movie_create_root_layout = 2131099739;
  public static final int activity_movie_create_head_cover = 2131099747;
  public static final int activity_movie_create_head_direct = 2131099749;
  public static final int activity_movie_create_head_layout = 2131099746;
  public static final int activity_movie_create_head_title = 2131099748;
  public static final int activity_movie_create_head_type = 2131099750;
  public static final int activity_movie_create_next = 2131099745;
  public static final int activity_movie_create_title = 2131099744;
  public static final int activity_movie_menu_cancel = 2131099763;
  public static final int activity_movie_menu_complete = 2131099765;
  public static final int activity_movie_menu_create_cancel = 2131099772;
  public static final int activity_movie_menu_create_content = 2131099769;
  public static final int activity_movie_menu_create_content_number = 2131099770;
  public static final int activity_movie_menu_create_etrootview = 2131099767;
  public static final int activity_movie_menu_create_name = 2131099768;
  public static final int activity_movie_menu_create_name_number = 2131099771;
  public static final int activity_movie_menu_create_root_layout = 2131099766;
  public static final int activity_movie_menu_create_submit = 2131099774;
  public static final int activity_movie_menu_create_title = 2131099773;
  public static final int activity_movie_menu_grid = 2131099759;
  public static final int activity_movie_menu_grid_bg = 2131099757;
  public static final int activity_movie_menu_grid_low = 2131099760;
  public static final int activity_movie_menu_grid_top_bg = 2131099758;
  public static final int activity_movie_menu_head_bg = 2131099762;
  public static final int activity_movie_menu_title = 2131099764;
  public static final int activity_movie_search_back = 2131099817;
  public static final int activity_movie_search_list = 2131099822;
  public static final int activity_movie_search_ok = 2131099818;
  public static final int activity_movie_search_search = 2131099820;
  public static final int activity_movie_search_spinner = 2131099821;
  public static final int add_comment = 2131100032;
  public static final int add_interested = 2131100034;
  public static final int add_moviemenu = 2131100036;
  public static final int add_moviepost = 2131100040;
  public static final int always = 2131099661;
  public static final int angle = 2131100080;
  public static final int auth_code = 2131099983;
  public static final int bind = 2131100016;
  public static final int body = 2131099729;
  public static final int both = 2131099651;
  public static final int bottom = 2131099898;
  public static final int bottomLayout = 2131099912;
  public static final int bottom_container = 2131100277;
  public static final int btReload = 2131100207;
  public static final int bt_check_fund = 2131099751;
  public static final int bt_close = 2131099721;
  public static final int btnBuy = 2131099846;
  public static final int btnLogin = 2131099732;
  public static final int btn_cancel = 2131099694;
  public static final int btn_done = 2131099696;
  public static final int btn_mail = 2131100542;
  public static final int btn_message = 2131100541;
  public static final int btn_moments = 2131099927;
  public static final int btn_qq = 2131099928;
  public static final int btn_qqzone = 2131099929;
  public static final int btn_wechat = 2131099926;
  /**
   * btn_weibo (2131100540), weibo (2131100604) and ivWeibo (2131100605) are three separate
   * constants. Only weibo and ivWeibo are adjacent, as one of the pairs that follow the numbered
   * line fields.
   */
  public static final int btn_weibo = 2131100540;
  public static final int button = 2131100615;
  public static final int calendar_date_title = 2131100224;
  public static final int calendar_share = 2131100044;
  public static final int calendar_share_view = 2131100021;
  public static final int cancel = 2131099894;
  public static final int cancel_button = 2131100000;
  public static final int card_header = 2131100067;
  public static final int card_long_header = 2131100073;
  public static final int card_long_info = 2131100074;
  public static final int card_long_oper = 2131100077;
  public static final int card_root = 2131100112;
  public static final int card_spliter = 2131100064;
  public static final int card_trailer_duration = 2131100187;
  public static final int card_trailer_name = 2131100186;
  public static final int card_trailer_pic = 2131100184;
  public static final int card_trailer_pic_play = 2131100185;
  public static final int cardcreator_list_header = 2131100174;
  public static final int cardcreator_list_info_layout = 2131100173;
  public static final int cardcreator_list_job = 2131100176;
  public static final int cardcreator_list_name = 2131100175;
  public static final int cardcreator_list_title = 2131100172;
  public static final int cardcreator_list_title_container = 2131100171;
  public static final int cb_post_actor_line = 2131100493;
  public static final int changing = 2131099660;
  public static final int choose_layout = 2131099883;
  public static final int closeGuide = 2131100215;
  public static final int code = 2131099982;
  public static final int code_text = 2131099984;
  public static final int comment_and_forward = 2131099861;
  public static final int comment_bottom_parent = 2131099803;
  public static final int comment_cb = 2131099860;
  public static final int comment_count = 2131099808;
  public static final int comment_input = 2131099806;
  public static final int comment_login_btn = 2131099802;
  public static final int comment_login_layout = 2131099801;
  public static final int comment_root = 2131099800;
  public static final int comment_send_btn = 2131099807;
  public static final int confirm = 2131099725;
  public static final int confirm_button = 2131099999;
  public static final int container = 2131099691;
  public static final int content_container = 2131100075;
  public static final int content_text = 2131099998;
  public static final int createMoviePost = 2131099728;
  public static final int create_info = 2131100293;
  public static final int creatorlist_list = 2131099827;
  public static final int creatorlist_title_back = 2131099826;
  public static final int creatorlist_title_bar_layout = 2131099825;
  public static final int crop_image = 2131099697;
  public static final int custom_image = 2131099987;
  public static final int day_labels = 2131100042;
  public static final int dgv_wobble_tag = 2131099663;
  public static final int dialog_close = 2131100588;
  /**
   * This is the lowest value in the class. Sixteen names, from disabled through dgv_wobble_tag,
   * take 2131099648 to 2131099663 in this order: disabled, pullFromStart, pullFromEnd, both,
   * manualOnly, pullDownFromTop, pullUpFromBottom, rotate, flip, x, y, z, changing, always, never,
   * dgv_wobble_tag. The next value, 2131099664, belongs to about_title_layout.
   */
  public static final int disabled = 2131099648;
  public static final int divideline = 2131100294;
  public static final int divider = 2131100023;
  public static final int divider1 = 2131100145;
  public static final int divider2 = 2131099941;
  public static final int divider_angle = 2131100078;
  public static final int divider_bottom = 2131100149;
  public static final int downDivider = 2131099804;
  public static final int downloadPic = 2131099727;
  public static final int downloadPic1 = 2131099726;
  public static final int drop_down_list_footer_button = 2131100549;
  public static final int drop_down_list_footer_progress_bar = 2131100548;
  public static final int editComment = 2131099909;
  public static final int editTitle = 2131099905;
  public static final int edit_detail = 2131099908;
  /**
   * In the emotion panel each _stub value comes immediately before the field of the same name
   * without the suffix. emotion_emoji_stub is 2131100197 and emotion_emoji is 2131100198.
   * emotion_sina_flower_stub is 2131100199 and emotion_sina_flower is 2131100200. emotion_default
   * (2131100196) has no stub partner.
   */
  public static final int emotion_default = 2131100196;
  public static final int emotion_emoji = 2131100198;
  public static final int emotion_emoji_stub = 2131100197;
  public static final int emotion_page_root = 2131100193;
  public static final int emotion_panel = 2131099810;
  public static final int emotion_sina_flower = 2131100200;
  public static final int emotion_sina_flower_stub = 2131100199;
  public static final int emotion_switch = 2131099805;
  public static final int emotion_tab = 2131100201;
  public static final int empty_below = 2131099859;
  public static final int empty_root = 2131100192;
  public static final int empty_view = 2131100556;
  public static final int error_frame = 2131099988;
  public static final int error_view = 2131100557;
  public static final int error_x = 2131099989;
  public static final int etCode = 2131100014;
  public static final int etNewPhone = 2131100013;
  public static final int etUserName = 2131099730;
  public static final int etUserPassword = 2131099731;
  public static final int expand = 2131100428;
  public static final int fake_iv_movie_rank_all_funnel = 2131099868;
  public static final int fake_movie_rank_title = 2131099864;
  public static final int fake_rb_movie_rank_advance_notice = 2131099866;
  public static final int fake_rb_movie_rank_all = 2131099867;
  public static final int fake_rb_movie_rank_hot = 2131099865;
  public static final int fake_rlSliding = 2131099862;
  public static final int feed_info = 2131100144;
  public static final int finish_Share = 2131099960;
  public static final int fl_container = 2131099735;
  public static final int fl_movie_listview = 2131100062;
  public static final int flip = 2131099656;
  public static final int flow_layout = 2131100589;
  public static final int footer_spliter = 2131100017;
  public static final int fr_pic_cell = 2131100189;
  public static final int fragment_mine_calendar_view = 2131100223;
  public static final int get_code = 2131100015;
  public static final int grid_gb_line11 = 2131099775;
  public static final int grid_gb_line12 = 2131099776;
  public static final int grid_gb_line13 = 2131099777;
  public static final int grid_gb_line21 = 2131099778;
  public static final int grid_gb_line22 = 2131099779;
  public static final int grid_gb_line23 = 2131099780;
  public static final int grid_gb_line31 = 2131099781;
  public static final int grid_gb_line32 = 2131099782;
  public static final int grid_gb_line33 = 2131099783;
  public static final int grid_gb_line41 = 2131099784;
  public static final int grid_gb_line42 = 2131099785;
  public static final int grid_gb_line43 = 2131099786;
  public static final int gridview = 2131100211;
  public static final int have_watched = 2131100241;
  /**
   * The pull-to-refresh header values run head_contentLayout 2131100511, llCenter 2131100512,
   * head_tipsTextView 2131100513, head_arrowImageView 2131100514, head_progressBar 2131100515.
   * llCenter falls inside the run even though its name lacks the head_ prefix.
   */
  public static final int head_arrowImageView = 2131100514;
  public static final int head_contentLayout = 2131100511;
  public static final int head_progressBar = 2131100515;
  public static final int head_tipsTextView = 2131100513;
  public static final int hot_discussfilm_count = 2131100429;
  public static final int hot_discussfilm_director = 2131100420;
  public static final int hot_discussfilm_info_layout = 2131100417;
  public static final int hot_discussfilm_name = 2131100418;
  public static final int hot_discussfilm_pic = 2131100414;
  public static final int hot_discussfilm_position = 2131100416;
  public static final int hot_discussfilm_position_bg = 2131100415;
  public static final int hot_discussfilm_type = 2131100421;
  public static final int hot_discussfilm_want_to_see = 2131100422;
  public static final int icon_plus = 2131100538;
  public static final int id_dir_item_count = 2131100351;
  public static final int id_dir_item_image = 2131100349;
  public static final int id_dir_item_name = 2131100350;
  public static final int id_gallery = 2131100177;
  public static final int id_gridView = 2131100313;
  public static final int id_item_image = 2131100406;
  public static final int id_item_select = 2131100407;
  public static final int id_list_dir = 2131100348;
  public static final int imageEmotion = 2131099915;
  public static final int imagePicture = 2131099914;
  public static final int imageTitle = 2131099913;
  public static final int imageView = 2131100316;
  public static final int imageView1 = 2131100134;
  public static final int imagecontent = 2131100409;
  public static final int imageview = 2131100408;
  public static final int imageview_point = 2131100410;
  public static final int img = 2131100614;
  public static final int imgError = 2131100205;
  public static final int imgLoading = 2131100208;
  public static final int indi_bkg = 2131100253;
  public static final int indicator = 2131100194;
  public static final int info = 2131100298;
  public static final int insert_pic_gridview = 2131099911;
  public static final int ivCircle = 2131100593;
  public static final int ivIcon = 2131100358;
  public static final int ivProductImg = 2131099840;
  public static final int ivQQ = 2131100599;
  public static final int ivQrcode = 2131100587;
  public static final int ivQzone = 2131100602;
  public static final int ivSms = 2131100608;
  public static final int ivStatusIcon = 2131100365;
  public static final int ivWX = 2131100596;
  public static final int ivWeibo = 2131100605;
  /**
   * iv_QRcode, ivQrcode and qrcode are three unrelated constants: 2131100308, 2131100587 and
   * 2131100610. The spelling of a name gives no hint of which value it holds.
   */
  public static final int iv_QRcode = 2131100308;
  public static final int iv_WebShow = 2131099925;
  public static final int iv_add_comment = 2131100033;
  public static final int iv_add_interested = 2131100035;
  public static final int iv_arrow_right = 2131100072;
  public static final int iv_back = 2131099882;
  public static final int iv_bg = 2131100256;
  public static final int iv_bkg = 2131099921;
  public static final int iv_card_package = 2131100239;
  public static final int iv_close = 2131100037;
  public static final int iv_comment = 2131100027;
  public static final int iv_created_movie_list = 2131100243;
  public static final int iv_edit_pic = 2131100190;
  public static final int iv_edit_pic_delete = 2131100191;
  public static final int iv_entirefilm_icon = 2131100047;
  public static final int iv_film_gallery_back = 2131099698;
  public static final int iv_follow_movie_list = 2131100246;
  public static final int iv_image = 2131100495;
  public static final int iv_like = 2131100305;
  public static final int iv_movie_icon = 2131100138;
  public static final int iv_movie_list = 2131100059;
  /**
   * The three iv_movie_page_score values run decade, unit, decimal, at 2131100480, 2131100481 and
   * 2131100482. This numeric order is not the alphabetical one shown here.
   */
  public static final int iv_movie_page_score_decade = 2131100480;
  public static final int iv_movie_page_score_decimal = 2131100482;
  public static final int iv_movie_page_score_unit = 2131100481;
  public static final int iv_movie_post_image = 2131100498;
  public static final int iv_movie_rank_all_funnel = 2131099700;
  public static final int iv_movie_review_share = 2131100097;
  public static final int iv_movie_want_to_see = 2131100117;
  public static final int iv_my_film_critic = 2131100234;
  public static final int iv_my_package = 2131100232;
  public static final int iv_notify_icon = 2131100516;
  public static final int iv_pic = 2131099920;
  public static final int iv_play_movie_pre_video = 2131100297;
  public static final int iv_review_leabel = 2131100168;
  public static final int iv_ring_pic = 2131100065;
  public static final int iv_share = 2131100304;
  public static final int iv_share_movie = 2131100445;
  public static final int iv_small_icon = 2131100520;
  public static final int iv_spinner_item = 2131100611;
  public static final int iv_title_back = 2131100218;
  public static final int iv_title_back_stop = 2131100285;
  public static final int iv_title_back_t = 2131100432;
  public static final int iv_title_share = 2131100221;
  public static final int iv_user_head_pic = 2131100389;
  public static final int iv_wanttosee = 2131100111;
  public static final int layout = 2131099819;
  public static final int layout1 = 2131099708;
  public static final int layout_long_review = 2131100169;
  public static final int layout_ratingbar = 2131099901;
  public static final int layout_text10_content = 2131100324;
  public static final int layout_text10_rect = 2131100323;
  public static final int layout_text2_content = 2131100325;
  public static final int layout_text3_content = 2131100326;
  public static final int layout_text4_content = 2131100327;
  public static final int layout_text4_title = 2131100328;
  public static final int layout_text5_content = 2131100329;
  public static final int layout_text5_title = 2131100331;
  public static final int layout_text5_title_layout = 2131100330;
  public static final int layout_text5_title_line = 2131100332;
  public static final int layout_text6_content = 2131100337;
  public static final int layout_text6_shade = 2131100336;
  public static final int layout_text6_title = 2131100335;
  public static final int layout_text6_title_bg = 2131100334;
  public static final int layout_text6_title_layout = 2131100333;
  public static final int layout_text7_content = 2131100338;
  public static final int layout_text8_content1 = 2131100340;
  public static final int layout_text8_content2 = 2131100341;
  public static final int layout_text8_content3 = 2131100342;
  public static final int layout_text8_content4 = 2131100343;
  public static final int layout_text8_title = 2131100339;
  public static final int layout_text9_content = 2131100346;
  public static final int layout_text9_shade_bottom = 2131100347;
  public static final int layout_text9_shade_top = 2131100345;
  public static final int layout_text9_title = 2131100344;
  public static final int left_line = 2131100079;
  public static final int line = 2131100547;
  /**
   * line1 to line7 step by 3, following lineN = 2131100591 + 3·(N−1). For example, line7 =
   * 2131100591 + 18 = 2131100609. Each lineN is followed by two values that are not numbered
   * lines: wx_circle/ivCircle, wx_friend/ivWX, qq/ivQQ, qzone/ivQzone, weibo/ivWeibo and
   * sms/ivSms. After line7 only qrcode follows, at 2131100610. 2131100611 is iv_spinner_item.
   */
  public static final int line1 = 2131100591;
  public static final int line2 = 2131100594;
  public static final int line3 = 2131100597;
  public static final int line4 = 2131100600;
  public static final int line5 = 2131100603;
  public static final int line6 = 2131100606;
  public static final int line7 = 2131100609;
  public static final int list = 2131100222;
  public static final int list_filter_nation = 2131100509;
  public static final int list_filter_type = 2131100508;
  public static final int list_filter_year = 2131100510;
  public static final int list_item_first_menu_head_name = 2131100356;
  public static final int list_item_first_menu_icon = 2131100352;
  public static final int list_item_first_menu_name = 2131100353;
  public static final int list_item_first_menu_number = 2131100354;
  public static final int list_item_first_menu_status = 2131100355;
  public static final int list_item_movie_menu_bigcover = 2131100367;
  public static final int list_item_movie_menu_content = 2131100371;
  public static final int list_item_movie_menu_content_bg = 2131100369;
  public static final int list_item_movie_menu_create_head_cover = 2131100373;
  public static final int list_item_movie_menu_create_head_direct = 2131100377;
  public static final int list_item_movie_menu_create_head_praise = 2131100375;
  public static final int list_item_movie_menu_create_head_share = 2131100376;
  public static final int list_item_movie_menu_create_head_title = 2131100374;
  public static final int list_item_movie_menu_create_head_type = 2131100378;
  public static final int list_item_movie_menu_delete = 2131100372;
  public static final int list_item_movie_menu_end_add = 2131100381;
  public static final int list_item_movie_menu_end_view = 2131100379;
  public static final int list_item_movie_menu_head_bg = 2131100385;
  public static final int list_item_movie_menu_head_bgcover = 2131100386;
  public static final int list_item_movie_menu_head_content = 2131100388;
  public static final int list_item_movie_menu_head_content_name = 2131100384;
  public static final int list_item_movie_menu_head_title = 2131100387;
  public static final int list_item_movie_menu_inlcude = 2131100370;
  public static final int list_item_movie_menu_name = 2131100368;
  public static final int list_item_movie_search_actor = 2131100394;
  public static final int list_item_movie_search_cover = 2131100391;
  public static final int list_item_movie_search_direct = 2131100393;
  public static final int list_item_movie_search_grid_cover = 2131100396;
  public static final int list_item_movie_search_grid_icon = 2131100399;
  public static final int list_item_movie_search_grid_name = 2131100397;
  public static final int list_item_movie_search_grid_star = 2131100398;
  public static final int list_item_movie_search_time = 2131100395;
  public static final int list_item_movie_search_title = 2131100392;
  public static final int list_item_post_setting_cover = 2131100400;
  public static final int list_item_post_setting_shade = 2131100401;
  public static final int llBottom = 2131099839;
  public static final int llCenter = 2131100512;
  public static final int llListItem = 2131100362;
  public static final int llListItemMarket = 2131100357;
  public static final int llLoading = 2131099756;
  public static final int llToolBar = 2131099685;
  public static final int ll_all_views = 2131100038;
  public static final int ll_author_and_ratingbar = 2131100089;
  public static final int ll_card_bottom_bar = 2131100166;
  public static final int ll_container = 2131099823;
  public static final int ll_content = 2131100136;
  public static final int ll_creator_title_parent = 2131100454;
  /**
   * The four ll_creator_user blocks each take four consecutive values in the order
   * ll_creator_user, rniv_creator_user_icon, tv_movie_creator_name, tv_movie_creator_position. For
   * example, user1 occupies 2131100450–2131100453. The blocks are not evenly spaced. user2 starts
   * at 2131100459, nine after user1, because 2131100454–2131100458 go to ll_creator_title_parent,
   * tv_creator_category_name, tv_creator_count, sc_container and tv_creator_title. user3
   * (2131100463) and user4 (2131100467) then follow at steps of four.
   */
  public static final int ll_creator_user1 = 2131100450;
  public static final int ll_creator_user2 = 2131100459;
  public static final int ll_creator_user3 = 2131100463;
  public static final int ll_creator_user4 = 2131100467;
  public static final int ll_filter_title = 2131099889;
  public static final int ll_lineposter = 2131099919;
  public static final int ll_movie_list_mask = 2131100424;
  public static final int ll_movie_page_score = 2131099715;
  public static final int ll_movie_photo_title = 2131100488;
  public static final int ll_movie_review_header = 2131100135;
  public static final int ll_movie_summary_text = 2131100484;
  public static final int ll_movie_title = 2131100137;
  public static final int ll_movielist_square_title = 2131100254;
  public static final int ll_name = 2131100087;
  public static final int ll_page_toolbar = 2131100276;
  public static final int ll_ratingInfo = 2131099714;
  public static final int ll_review_detail_title = 2131100217;
  public static final int ll_review_detail_title_stop = 2131100278;
  public static final int ll_review_title_parent = 2131100069;
  public static final int ll_stop_review_detail_title = 2131100284;
  public static final int ll_text = 2131100104;
  public static final int ll_title = 2131100503;
  public static final int ll_to_view_more = 2131100167;
  public static final int ll_top = 2131100039;
  public static final int ll_user_rating_info = 2131100146;
  public static final int loading = 2131099986;
  public static final int loading_view = 2131100558;
  public static final int logout = 2131099976;
  public static final int lv_actor_line = 2131100312;
  public static final int lv_list = 2131099753;
  public static final int lv_movie_discuss_list = 2131100431;
  public static final int lv_movie_review_detail = 2131099815;
  public static final int lv_shopping_history_list = 2131100210;
  public static final int mCircleIndicator = 2131100213;
  /**
   * The five mMenu values are consecutive, but they are not in name order. By value the sequence
   * is mMenuBack 2131099686, mMenuNext 2131099687, mMenuHomePage 2131099688, mMenuRefresh
   * 2131099689, mMenuMore 2131099690. llToolBar directly precedes them at 2131099685.
   */
  public static final int mMenuBack = 2131099686;
  public static final int mMenuHomePage = 2131099688;
  public static final int mMenuMore = 2131099690;
  public static final int mMenuNext = 2131099687;
  public static final int mMenuRefresh = 2131099689;
  public static final int main_behind_list = 2131100230;
  public static final int main_calendar_viewer_container = 2131100229;
  /**
   * main_tabcontent is one above main_tabhost: 2131099737 against 2131099736.
   */
  public static final int main_tabcontent = 2131099737;
  public static final int main_tabhost = 2131099736;
  public static final int manualOnly = 2131099652;
  public static final int mask_left = 2131099992;
  public static final int mask_right = 2131099991;
  public static final int middleDivider = 2131099906;
  public static final int mine_coupon_card = 2131100018;
  public static final int mine_coupon_card_spliter = 2131100020;
  public static final int mine_coupon_count = 2131100019;
  public static final int mine_created_movie_list_count = 2131100244;
  public static final int mine_created_movie_list_view = 2131100242;
  public static final int mine_follow_movie_list_count = 2131100247;
  public static final int mine_follow_movie_list_view = 2131100245;
  public static final int mine_haveseen_count = 2131100238;
  public static final int mine_haveseen_view = 2131100237;
  public static final int mine_header_view = 2131100226;
  public static final int mine_modifysex_item = 2131100412;
  public static final int mine_name = 2131100228;
  public static final int mine_portrait = 2131100227;
  public static final int mine_review_count = 2131100233;
  public static final int mine_review_view = 2131100231;
  public static final int mine_setting = 2131100225;
  public static final int mine_wanttosee_count = 2131100236;
  public static final int mine_wanttosee_title = 2131100439;
  public static final int mine_wanttosee_view = 2131100235;
  public static final int month_pager = 2131100043;
  public static final int moveLayout = 2131099900;
  public static final int movie_count = 2131100030;
  public static final int movie_info = 2131100487;
  public static final int movie_list_title = 2131100058;
  public static final int movie_listview = 2131100440;
  public static final int movie_menu_grid_full = 2131100383;
  public static final int movie_menu_grid_full_layout = 2131100382;
  public static final int movie_name = 2131100028;
  public static final int movie_pic = 2131100025;
  /**
   * movie_pic1 to movie_pic5 run from 2131100178 to 2131100182. id_gallery (2131100177) and
   * pagephoto_list_item (2131100183) sit on either side.
   */
  public static final int movie_pic1 = 2131100178;
  public static final int movie_pic2 = 2131100179;
  public static final int movie_pic3 = 2131100180;
  public static final int movie_pic4 = 2131100181;
  public static final int movie_pic5 = 2131100182;
  public static final int movie_pic_album = 2131100029;
  public static final int movie_post_bottom = 2131099789;
  public static final int movie_post_edit_cancel = 2131099793;
  public static final int movie_post_edit_content_layout = 2131099792;
  public static final int movie_post_edit_cover = 2131099790;
  public static final int movie_post_edit_edit = 2131099795;
  public static final int movie_post_edit_number = 2131099796;
  public static final int movie_post_edit_ok = 2131099794;
  public static final int movie_post_edit_shade = 2131099791;
  public static final int movie_post_list = 2131099797;
  public static final int movie_post_list_add = 2131099799;
  public static final int movie_post_list_add_layout = 2131099798;
  public static final int movie_post_top = 2131099788;
  public static final int movie_post_top_content_layout = 2131100272;
  public static final int movie_post_top_content_layout_outer = 2131100271;
  public static final int movie_post_top_content_watermark = 2131100275;
  public static final int movie_post_top_content_watermark_layout = 2131100273;
  public static final int movie_post_top_content_watermark_title = 2131100274;
  public static final int movie_post_top_cover = 2131100265;
  public static final int movie_post_top_cover_layout = 2131100270;
  public static final int movie_post_top_cover_shade = 2131100266;
  public static final int movie_post_top_layout = 2131100264;
  public static final int movie_post_top_progress = 2131100269;
  public static final int movie_post_top_progress_layout = 2131100268;
  public static final int movie_post_top_shade = 2131100267;
  public static final int movielist_film_click_view = 2131100299;
  public static final int movielist_film_director = 2131100302;
  public static final int movielist_film_head = 2131100295;
  public static final int movielist_film_icon = 2131100300;
  public static final int movielist_film_info = 2131100306;
  public static final int movielist_film_name = 2131100301;
  public static final int movielist_film_pic = 2131100296;
  public static final int movielist_film_type = 2131100303;
  public static final int movielist_info = 2131100290;
  public static final int movielist_item_avstar = 2131100437;
  public static final int movielist_item_bttom_line = 2131100442;
  public static final int movielist_item_count = 2131100436;
  public static final int movielist_item_line = 2131100433;
  public static final int movielist_item_name = 2131100435;
  public static final int movielist_item_title = 2131100434;
  public static final int movielist_item_user_name = 2131100438;
  public static final int movielist_name = 2131100100;
  public static final int movielist_pic = 2131100098;
  public static final int movielist_pic_mask = 2131100099;
  public static final int my_recycler_view = 2131100315;
  public static final int never = 2131099662;
  public static final int niv_film_image = 2131100081;
  public static final int niv_movie_pre_video_screenshot = 2131100443;
  /**
   * niv_pic1 through niv_pic9 hold the consecutive values 2131100521 to 2131100529, so niv_pic1 +
   * 8 equals niv_pic9. The neighbours outside the run are iv_small_icon at 2131100520 and
   * popup_movie_menu_first_root_layout at 2131100530.
   */
  public static final int niv_pic1 = 2131100521;
  public static final int niv_pic2 = 2131100522;
  public static final int niv_pic3 = 2131100523;
  public static final int niv_pic4 = 2131100524;
  public static final int niv_pic5 = 2131100525;
  public static final int niv_pic6 = 2131100526;
  public static final int niv_pic7 = 2131100527;
  public static final int niv_pic8 = 2131100528;
  public static final int niv_pic9 = 2131100529;
  public static final int niv_rank_big_mask = 2131100026;
  public static final int niv_rank_big_pic = 2131100113;
  public static final int niv_review_big_pic = 2131100142;
  /**
   * The nine niv_review_small_pic values are not one run. Each rl_review_small_cards field sits
   * directly before its three pictures: cards1 2131100154, then pic1–pic3 at
   * 2131100155–2131100157; cards2 2131100158, then pic4–pic6 at 2131100159–2131100161; cards3
   * 2131100162, then pic7–pic9 at 2131100163–2131100165. Adding 8 to pic1 gives 2131100163, which
   * is pic7, not pic9.
   */
  public static final int niv_review_small_pic1 = 2131100155;
  public static final int niv_review_small_pic2 = 2131100156;
  public static final int niv_review_small_pic3 = 2131100157;
  public static final int niv_review_small_pic4 = 2131100159;
  public static final int niv_review_small_pic5 = 2131100160;
  public static final int niv_review_small_pic6 = 2131100161;
  public static final int niv_review_small_pic7 = 2131100163;
  public static final int niv_review_small_pic8 = 2131100164;
  public static final int niv_review_small_pic9 = 2131100165;
  public static final int niv_small_pic = 2131100086;
  public static final int niv_video_item = 2131100616;
  public static final int niv_video_play = 2131100617;
  public static final int note = 2131099981;
  public static final int obtain_token_hint = 2131099979;
  public static final int obtain_token_via_code = 2131099977;
  public static final int obtain_token_via_signature = 2131099975;
  public static final int obtain_token_via_sso = 2131099973;
  public static final int obtain_token_via_web = 2131099974;
  public static final int operation = 2131099811;
  public static final int page_item_grid = 2131100195;
  public static final int pageindicator = 2131100309;
  public static final int pagephoto_list_item = 2131100183;
  public static final int pagephoto_movie_gridview = 2131099831;
  public static final int pagephoto_movie_title = 2131099830;
  public static final int pagephoto_title_back = 2131099829;
  public static final int pagephoto_title_bar_layout = 2131099828;
  public static final int pager = 2131100212;
  public static final int pbLoading = 2131099845;
  public static final int pics_layout = 2131100170;
  public static final int pop_layout = 2131100539;
  public static final int popup_movie_menu_first_cancel = 2131100531;
  public static final int popup_movie_menu_first_list = 2131100533;
  public static final int popup_movie_menu_first_list_info_layout = 2131100534;
  public static final int popup_movie_menu_first_list_info_layout_error = 2131100535;
  public static final int popup_movie_menu_first_list_info_layout_loading = 2131100536;
  public static final int popup_movie_menu_first_ok = 2131100532;
  public static final int popup_movie_menu_first_root_layout = 2131100530;
  public static final int preview = 2131099899;
  public static final int profile_cardlist_back = 2131099850;
  public static final int profile_cardlist_title = 2131099851;
  public static final int profile_cardlist_view = 2131099852;
  public static final int profile_creator_des_text = 2131100544;
  public static final int profile_creator_des_title = 2131100543;
  public static final int profile_creator_verify_title = 2131100545;
  public static final int profile_creator_verified_reason = 2131100546;
  public static final int profile_film_actor = 2131100574;
  public static final int profile_film_director = 2131100573;
  public static final int profile_film_info_layout = 2131100571;
  public static final int profile_film_name = 2131100572;
  public static final int profile_film_pic = 2131100570;
  public static final int profile_film_rating = 2131100577;
  public static final int profile_film_release_date = 2131100575;
  public static final int profile_film_score = 2131100578;
  public static final int profile_films_back = 2131099854;
  public static final int profile_films_content_list = 2131099855;
  public static final int profile_header = 2131099848;
  public static final int profile_header_back = 2131100553;
  public static final int profile_header_bkg = 2131100550;
  public static final int profile_header_name = 2131100552;
  public static final int profile_header_portrait = 2131100551;
  public static final int profile_header_title = 2131099693;
  public static final int profile_header_title_back = 2131099849;
  public static final int profile_header_title_name = 2131099695;
  public static final int profile_item_spliter = 2131100569;
  public static final int profile_list_view = 2131099847;
  public static final int profile_movieSeeItem_actor = 2131100563;
  public static final int profile_movieSeeItem_content = 2131100560;
  public static final int profile_movieSeeItem_director = 2131100562;
  public static final int profile_movieSeeItem_img = 2131100559;
  public static final int profile_movieSeeItem_name = 2131100561;
  public static final int profile_movieSeeItem_rating = 2131100566;
  public static final int profile_movieSeeItem_rating_info = 2131100565;
  public static final int profile_movieSeeItem_release_time = 2131100564;
  public static final int profile_movieSeeItem_score = 2131100567;
  public static final int profile_movie_see_back = 2131099856;
  public static final int profile_movie_see_title = 2131099857;
  public static final int profile_movie_show_count = 2131100583;
  public static final int profile_movie_show_item_pic = 2131100579;
  public static final int profile_movie_show_line = 2131100584;
  public static final int profile_movie_show_title = 2131100581;
  public static final int profile_movie_show_title_text = 2131100582;
  public static final int profile_moview_show_item_name = 2131100580;
  public static final int profile_moviesee_view = 2131099858;
  public static final int profile_rating_info = 2131100576;
  public static final int profile_reviewItem_more = 2131100568;
  public static final int profile_title_text = 2131100585;
  public static final int profile_weibo_name = 2131100554;
  public static final int progressBar1 = 2131099684;
  public static final int progressWheel = 2131099996;
  public static final int progress_dialog = 2131099995;
  public static final int pullDownFromTop = 2131099653;
  public static final int pullFromEnd = 2131099650;
  public static final int pullFromStart = 2131099649;
  public static final int pullUpFromBottom = 2131099654;
  public static final int pulltorefresh_list = 2131100555;
  public static final int qq = 2131100598;
  public static final int qrcode = 2131100610;
  public static final int qzone = 2131100601;
  public static final int rank_allFilm_Pic = 2131100101;
  public static final int rank_allFilm_Pic_mask = 2131100102;
  public static final int rank_allFilm_already = 2131100120;
  public static final int rank_allFilm_already_bg = 2131100119;
  public static final int rank_allFilm_name = 2131100106;
  public static final int rank_allFilm_position = 2131100105;
  public static final int rank_allFilm_ratingbar = 2131100109;
  public static final int rank_allFilm_score = 2131100110;
  public static final int rank_allFilm_wanttosee = 2131100107;
  public static final int rank_film_actor = 2131100051;
  public static final int rank_film_director = 2131100050;
  public static final int rank_film_info_layout = 2131100048;
  public static final int rank_film_name = 2131100049;
  public static final int rank_film_pic = 2131100046;
  public static final int rank_film_rating = 2131100054;
  public static final int rank_film_release_date = 2131100052;
  public static final int rank_film_score = 2131100055;
  public static final int rank_rating_info = 2131100053;
  public static final int rank_search_rating_info = 2131100131;
  public static final int rank_searchfilm_actor = 2131100130;
  public static final int rank_searchfilm_info_layout = 2131100127;
  public static final int rank_searchfilm_name = 2131100129;
  public static final int rank_searchfilm_pic = 2131100126;
  public static final int rank_searchfilm_rating = 2131100132;
  public static final int rank_searchfilm_score = 2131100133;
  public static final int rating_bar = 2131099903;
  public static final int rating_text = 2131100108;
  public static final int rb_card_header_score = 2131100092;
  public static final int rb_movie_localpics = 2131099896;
  public static final int rb_movie_page_score = 2131100483;
  public static final int rb_movie_pictures = 2131099895;
  public static final int rb_movie_post_actor_lines = 2131100260;
  public static final int rb_movie_post_image = 2131100259;
  public static final int rb_movie_post_setting = 2131100261;
  public static final int rb_movie_rank_advance_notice = 2131100251;
  public static final int rb_movie_rank_all = 2131100252;
  public static final int rb_movie_rank_hot = 2131100250;
  public static final int rb_movie_review_hot = 2131100281;
  public static final int rb_movie_review_newest = 2131100280;
  public static final int rb_movie_score = 2131100139;
  public static final int rb_text_color = 2131100500;
  public static final int rb_text_shadow = 2131100502;
  public static final int rb_text_size = 2131100501;
  public static final int recycler_view = 2131100441;
  public static final int remainedCount = 2131099917;
  public static final int rl = 2131100289;
  public static final int rlSliding = 2131100248;
  public static final int rl_bkg = 2131099761;
  public static final int rl_bottom = 2131100257;
  public static final int rl_content = 2131099787;
  public static final int rl_dialog_content = 2131100586;
  public static final int rl_film_info = 2131100103;
  public static final int rl_img = 2131100413;
  public static final int rl_post_actor_line = 2131100492;
  /**
   * Each rl_review_small_cards value is exactly one below the first picture it precedes. Cards1, 2
   * and 3 are 2131100154, 2131100158 and 2131100162, four apart.
   */
  public static final int rl_review_small_cards1 = 2131100154;
  public static final int rl_review_small_cards2 = 2131100158;
  public static final int rl_review_small_cards3 = 2131100162;
  public static final int rl_title = 2131100082;
  public static final int rniv_creator_user_icon1 = 2131100451;
  public static final int rniv_creator_user_icon2 = 2131100460;
  public static final int rniv_creator_user_icon3 = 2131100464;
  public static final int rniv_creator_user_icon4 = 2131100468;
  public static final int rniv_user_icon = 2131100090;
  public static final int root = 2131099824;
  public static final int root_layout = 2131099692;
  public static final int root_view = 2131100031;
  public static final int rotate = 2131099655;
  public static final int rv_movie_listview = 2131100063;
  public static final int rv_post_image_title = 2131100496;
  public static final int rv_post_images = 2131100310;
  public static final int rv_post_setting = 2131100263;
  public static final int vp_movie_review = 2131100262;
  public static final int sc_container = 2131100457;
  /**
   * The screening filter sections also come in triples, in the order screening_*_layout,
   * screen_*_text, screen_*_grid. type takes 2131099869–2131099871, nation takes
   * 2131099872–2131099874 and year takes 2131099875–2131099877.
   */
  public static final int screen_nation_grid = 2131099874;
  public static final int screen_nation_text = 2131099873;
  public static final int screen_type_grid = 2131099871;
  public static final int screen_type_text = 2131099870;
  public static final int screen_year_grid = 2131099877;
  public static final int screen_year_text = 2131099876;
  public static final int screening_choose_item = 2131100188;
  public static final int screening_condition_cancel = 2131099879;
  public static final int screening_condition_ok = 2131099880;
  /**
   * The screening_header fields form three consecutive triples in the order layout, name, close.
   * type takes 2131100001–2131100003, nation takes 2131100004–2131100006 and year takes
   * 2131100007–2131100009. The numeric order (type, nation, year) differs from the alphabetical
   * order of the lines here.
   */
  public static final int screening_header_nation_close = 2131100006;
  public static final int screening_header_nation_layout = 2131100004;
  public static final int screening_header_nation_name = 2131100005;
  public static final int screening_header_type_close = 2131100003;
  public static final int screening_header_type_layout = 2131100001;
  public static final int screening_header_type_name = 2131100002;
  public static final int screening_header_year_close = 2131100009;
  public static final int screening_header_year_layout = 2131100007;
  public static final int screening_header_year_name = 2131100008;
  public static final int screening_nation_layout = 2131099872;
  public static final int screening_oper_devider = 2131099878;
  public static final int screening_title_layout = 2131099863;
  public static final int screening_type_layout = 2131099869;
  public static final int screening_year_layout = 2131099875;
  public static final int search_edit = 2131100011;
  public static final int search_edit_layout = 2131100010;
  public static final int search_header = 2131099881;
  public static final int search_record_del = 2131100125;
  public static final int search_record_name = 2131100124;
  public static final int search_result_edit = 2131099886;
  public static final int search_result_empty = 2131099891;
  public static final int search_result_finish = 2131099893;
  public static final int search_result_list = 2131099888;
  public static final int search_title = 2131100012;
  public static final int search_title_layout = 2131099892;
  public static final int send_Share = 2131099962;
  public static final int setting_aboutus_layout = 2131099954;
  public static final int setting_aboutus_text = 2131099956;
  public static final int setting_clear_memory_layout = 2131099942;
  public static final int setting_clear_memory_size = 2131099944;
  public static final int setting_clear_memory_text = 2131099943;
  public static final int setting_exit_button = 2131099957;
  public static final int setting_feedback_count = 2131099947;
  public static final int setting_feedback_layout = 2131099945;
  public static final int setting_feedback_text = 2131099946;
  public static final int setting_mine_layout_mode = 2131099938;
  public static final int setting_mine_layout_mode_text = 2131099940;
  public static final int setting_mine_layout_switch = 2131099939;
  public static final int setting_movie_release_note_layout = 2131099934;
  public static final int setting_movie_release_note_switch = 2131099937;
  public static final int setting_movie_release_note_text1 = 2131099935;
  public static final int setting_movie_release_note_text2 = 2131099936;
  public static final int setting_right_arrow3 = 2131099950;
  public static final int setting_right_arrow5 = 2131099955;
  public static final int setting_scoretome_layout = 2131099948;
  public static final int setting_scoretome_text = 2131099949;
  public static final int setting_title_backarrow = 2131099931;
  public static final int setting_title_layout = 2131099930;
  public static final int setting_title_text = 2131099932;
  public static final int setting_version_update_layout = 2131099951;
  public static final int setting_version_update_text = 2131099952;
  public static final int setting_version_update_use = 2131099953;
  public static final int share_ActionTitleLayout = 2131099959;
  public static final int share_ActionTitle_text = 2131099961;
  public static final int share_InfoLayout = 2131099963;
  public static final int share_calendar = 2131099958;
  public static final int share_emotion_layout = 2131099969;
  public static final int share_emotion_switch = 2131099970;
  public static final int share_emotion_word = 2131099971;
  public static final int share_info_card_layout = 2131099965;
  public static final int share_info_card_pic = 2131099966;
  public static final int share_info_card_text = 2131099968;
  public static final int share_info_card_title = 2131099967;
  public static final int share_info_photo = 2131099972;
  public static final int share_tag = 2131100590;
  public static final int share_wb_text = 2131099964;
  public static final int sms = 2131100607;
  public static final int spliter = 2131099933;
  public static final int spliter_top = 2131100143;
  public static final int stub_emotion_panel = 2131099809;
  public static final int success_frame = 2131099990;
  public static final int success_tick = 2131099993;
  public static final int svDetailBody = 2131099838;
  public static final int sv_container = 2131099924;
  public static final int tab_default = 2131100202;
  public static final int tab_emoji = 2131100203;
  public static final int tab_sina_flower = 2131100204;
  public static final int text = 2131100613;
  public static final int textView = 2131100318;
  public static final int text_rate = 2131099902;
  public static final int text_space = 2131100380;
  public static final int textview = 2131100411;
  public static final int tips = 2131099910;
  public static final int tips_title = 2131099918;
  public static final int title = 2131099816;
  public static final int title_bar = 2131099853;
  public static final int title_bt_left = 2131100319;
  public static final int title_bt_right = 2131100320;
  public static final int title_bt_thumb = 2131100321;
  public static final int title_text = 2131099997;
  public static final int titlebar = 2131100444;
  public static final int token_text = 2131099985;
  public static final int token_text_view = 2131099978;
  public static final int trailer_head = 2131099832;
  public static final int trailer_movie_list = 2131099837;
  public static final int trailer_movie_title = 2131099836;
  public static final int trailer_player = 2131099833;
  public static final int trailer_title_back = 2131099835;
  public static final int trailer_title_bar_layout = 2131099834;
  public static final int tvCloseGuide = 2131100216;
  public static final int tvDetail = 2131100361;
  public static final int tvEmptyView = 2131099754;
  public static final int tvErrorInfo = 2131100206;
  public static final int tvErrorView = 2131099755;
  public static final int tvForgotPassword = 2131099733;
  public static final int tvLoading = 2131100209;
  public static final int tvPrice = 2131100360;
  public static final int tvProductDetail = 2131099844;
  public static final int tvProductPrice = 2131099842;
  public static final int tvProductSell = 2131099843;
  public static final int tvProductTitle = 2131099841;
  public static final int tvRegister = 2131099734;
  public static final int tvStart = 2131100214;
  public static final int tvStatus = 2131100366;
  public static final int tvTime = 2131100364;
  public static final int tvTitle = 2131100363;
  public static final int tv_add_custom_text = 2131100504;
  public static final int tv_add_custom_text_history = 2131100505;
  public static final int tv_add_follow = 2131099812;
  public static final int tv_be_on_time = 2131100116;
  public static final int tv_browser_title = 2131100220;
  public static final int tv_calendar_share = 2131100022;
  public static final int tv_cancel = 2131099885;
  public static final int tv_card_button1 = 2131100057;
  public static final int tv_card_button2 = 2131100056;
  public static final int tv_card_comment_button = 2131100128;
  public static final int tv_card_give_score_button = 2131100430;
  public static final int tv_card_want_to_see_button = 2131100423;
  public static final int tv_choose = 2131099884;
  public static final int tv_comment = 2131099814;
  public static final int tv_content = 2131100076;
  public static final int tv_count = 2131100491;
  public static final int tv_creator_category_name = 2131100455;
  public static final int tv_creator_count = 2131100456;
  public static final int tv_creator_title = 2131100458;
  public static final int tv_detail_title = 2131100283;
  public static final int tv_detail_title_stop = 2131100286;
  public static final int tv_empty = 2131100311;
  public static final int tv_expect = 2131100419;
  public static final int tv_feed_title = 2131100083;
  public static final int tv_film_gallery_date = 2131099701;
  public static final int tv_film_gallery_title = 2131099699;
  public static final int tv_film_name = 2131100066;
  public static final int tv_filter_name = 2131099890;
  public static final int tv_filter_title = 2131099887;
  public static final int tv_hot_search_item = 2131100123;
  public static final int tv_longcomment = 2131099916;
  public static final int tv_message = 2131100024;
  public static final int tv_movie_be_on_time = 2131100446;
  public static final int tv_movie_creator_name1 = 2131100452;
  public static final int tv_movie_creator_name2 = 2131100461;
  public static final int tv_movie_creator_name3 = 2131100465;
  public static final int tv_movie_creator_name4 = 2131100469;
  public static final int tv_movie_creator_position1 = 2131100453;
  public static final int tv_movie_creator_position2 = 2131100462;
  public static final int tv_movie_creator_position3 = 2131100466;
  public static final int tv_movie_creator_position4 = 2131100470;
  public static final int tv_movie_discuss_list = 2131100425;
  public static final int tv_movie_list_count = 2131100061;
  public static final int tv_movie_list_name = 2131100060;
  public static final int tv_movie_list_summary = 2131100427;
  public static final int tv_movie_name = 2131100088;
  public static final int tv_movie_page_score_decade = 2131100486;
  /**
   * The two tv_movie_page_score fields are far apart. tv_movie_page_score_decade is 2131100486,
   * while tv_movie_page_score_decimal is 2131099717. The decimal value sits among the
   * activity_first_menu_head_top values, next to ll_movie_page_score (2131099715) and
   * activity_first_menu_head_top_see_number (2131099716).
   */
  public static final int tv_movie_page_score_decimal = 2131099717;
  public static final int tv_movie_page_summary_title = 2131100485;
  public static final int tv_movie_photo_num = 2131100490;
  public static final int tv_movie_post_image_title = 2131100497;
  public static final int tv_movie_review_comment_count = 2131100096;
  public static final int tv_movie_review_praise_count = 2131100095;
  public static final int tv_movie_score = 2131100121;
  public static final int tv_movie_summary = 2131100448;
  public static final int tv_movie_summary_label = 2131100447;
  public static final int tv_movie_summary_pic = 2131100449;
  public static final int tv_movie_update_time = 2131100426;
  public static final int tv_movie_user_score = 2131100118;
  public static final int tv_movie_want_to_see_count = 2131100115;
  public static final int tv_movielist_edit = 2131100288;
  public static final int tv_movielist_name = 2131100287;
  public static final int tv_name = 2131100359;
  public static final int tv_nopic = 2131100314;
  public static final int tv_notify_content = 2131100519;
  public static final int tv_notify_time = 2131100518;
  public static final int tv_notify_title = 2131100517;
  public static final int tv_page_title = 2131100279;
  public static final int tv_page_title_t = 2131100255;
  public static final int tv_post_action_line = 2131100494;
  public static final int tv_praise_count = 2131100085;
  public static final int tv_publish_time = 2131100152;
  public static final int tv_rank_movie_name = 2131100114;
  public static final int tv_read_count = 2131100084;
  public static final int tv_review_category_name = 2131100070;
  public static final int tv_review_comment = 2131100153;
  public static final int tv_review_count = 2131100071;
  public static final int tv_review_publish_time = 2131100068;
  public static final int tv_review_summary = 2131100390;
  public static final int tv_review_text = 2131100141;
  public static final int tv_review_title = 2131100140;
  public static final int tv_review_user_name = 2131100091;
  public static final int tv_score = 2131100093;
  public static final int tv_score_count = 2131100122;
  public static final int tv_search_filter_item = 2131100507;
  public static final int tv_send = 2131100258;
  public static final int tv_share = 2131099813;
  public static final int tv_shareText = 2131099923;
  public static final int tv_sharetitle = 2131099922;
  public static final int tv_spinner_item = 2131100612;
  public static final int tv_task_action = 2131100405;
  public static final int tv_task_category = 2131100402;
  public static final int tv_task_name = 2131100403;
  public static final int tv_task_value = 2131100404;
  public static final int tv_text = 2131100322;
  public static final int tv_title = 2131100489;
  public static final int tv_title_close = 2131100219;
  public static final int tv_user_name = 2131100151;
  public static final int tv_user_position = 2131100148;
  public static final int tv_user_review_publish_time = 2131100094;
  public static final int upDivider = 2131099904;
  public static final int user_icon = 2131099980;
  public static final int user_info = 2131100291;
  public static final int user_name = 2131100292;
  public static final int user_position = 2131100147;
  public static final int v_line = 2131100506;
  public static final int v_mask = 2131100282;
  public static final int v_selected = 2131100499;
  public static final int viewer = 2131099724;
  public static final int viewpager = 2131099722;
  public static final int vpTitle = 2131099723;
  public static final int vp_movie_pager = 2131100249;
  public static final int vp_select_photos = 2131099897;
  public static final int want_to_see = 2131100240;
  public static final int wanttosee_count_images_layout = 2131100471;
  public static final int wanttosee_count_text = 2131100479;
  /**
   * wanttosee_img_1 to wanttosee_img_7 are consecutive at 2131100472–2131100478. They are
   * bracketed by wanttosee_count_images_layout (2131100471) and wanttosee_count_text (2131100479).
   * wanttosee_img_1 + 6 equals wanttosee_img_7.
   */
  public static final int wanttosee_img_1 = 2131100472;
  public static final int wanttosee_img_2 = 2131100473;
  public static final int wanttosee_img_3 = 2131100474;
  public static final int wanttosee_img_4 = 2131100475;
  public static final int wanttosee_img_5 = 2131100476;
  public static final int wanttosee_img_6 = 2131100477;
  public static final int wanttosee_img_7 = 2131100478;
  public static final int warning_frame = 2131099994;
  public static final int watermark = 2131100307;
  public static final int web_Pic = 2131100618;
  public static final int week_month_container = 2131100041;
  public static final int week_pager = 2131100045;
  public static final int weibo = 2131100604;
  public static final int weibo_card_bottom_layout = 2131100150;
  public static final int wvWebShow = 2131099682;
  public static final int wx_circle = 2131100592;
  public static final int wx_friend = 2131100595;
  /**
   * x, y and z hold 2131099657, 2131099658 and 2131099659, in the middle of the lowest run that
   * starts at disabled.
   */
  public static final int x = 2131099657;
  public static final int y = 2131099658;
  public static final int z = 2131099659;
    public static final int about_layout = 0x7f0603cd;
    public static final int accent = 0x7f0603ce;
    public static final int act_movie_tab_coming_movies = 0x7f0603cf;
    public static final int act_movie_tab_nowshowing = 0x7f0603d0;
    public static final int act_movie_tab_rank = 0x7f0603d1;
    public static final int action = 0x7f0603d2;
    public static final int action_all = 0x7f0603d3;
    public static final int action_mpphoto_post = 0x7f0603d4;
    public static final int action_mppost_displayposter = 0x7f0603d5;
    public static final int action_send_comment = 0x7f0603d6;
    public static final int action_text_view = 0x7f0603d7;
    public static final int action_view = 0x7f0603d8;
    public static final int activity_content = 0x7f0603d9;
    public static final int activity_news = 0x7f0603da;
    public static final int actor_detail = 0x7f0603db;
    public static final int actor_film_card1 = 0x7f0603dc;
    public static final int actor_film_card2 = 0x7f0603dd;
    public static final int actor_film_card3 = 0x7f0603de;
    public static final int actor_film_card4 = 0x7f0603df;
    public static final int actor_film_row = 0x7f0603e0;
    public static final int actor_header = 0x7f0603e1;
    public static final int actor_icon = 0x7f0603e2;
    public static final int actor_job = 0x7f0603e3;
    public static final int actor_label = 0x7f0603e4;
    public static final int actor_name = 0x7f0603e5;
    public static final int actors = 0x7f0603e6;
    public static final int actors_count = 0x7f0603e7;
    public static final int actors_layout = 0x7f0603e8;
    public static final int all_film_nation_layout = 0x7f0603e9;
    public static final int all_film_select_nation = 0x7f0603ea;
    public static final int all_film_select_type = 0x7f0603eb;
    public static final int all_film_select_year = 0x7f0603ec;
    public static final int all_film_type_layout = 0x7f0603ed;
    public static final int all_film_year_layout = 0x7f0603ee;
    public static final int all_image_grid = 0x7f0603ef;
    public static final int armour_template = 0x7f0603f0;
    public static final int armour_template_movie_name = 0x7f0603f1;
    public static final int arrow_back = 0x7f0603f2;
    public static final int avatar = 0x7f0603f3;
    public static final int avatar_view = 0x7f0603f4;
    public static final int back = 0x7f0603f5;
    public static final int backBtn = 0x7f0603f6;
    public static final int back_button = 0x7f0603f7;
    public static final int backtotop = 0x7f0603f8;
    public static final int badge = 0x7f0603f9;
    public static final int bottomEmotionPanel = 0x7f0603fa;
    public static final int bottom_bar = 0x7f0603fb;
    public static final int bottom_layout = 0x7f0603fc;
    public static final int bottombuttonlayout = 0x7f0603fd;
    public static final int bt_error_retry = 0x7f0603fe;
    public static final int btn1 = 0x7f0603ff;
    public static final int btn2 = 0x7f060400;
    public static final int btn_action = 0x7f060401;
    public static final int btn_back = 0x7f060402;
    public static final int btn_close = 0x7f060403;
    public static final int btn_confirm = 0x7f060404;
    public static final int btn_emit_comment = 0x7f060405;
    public static final int btn_emotion = 0x7f060406;
    public static final int btn_finish = 0x7f060407;
    public static final int btn_forward = 0x7f060408;
    public static final int btn_header_back = 0x7f060409;
    public static final int btn_left_title_bar_ak = 0x7f06040a;
    public static final int btn_my_coupon = 0x7f06040b;
    public static final int btn_opennew = 0x7f06040c;
    public static final int btn_option = 0x7f06040d;
    public static final int btn_page_back = 0x7f06040e;
    public static final int btn_page_creator_back = 0x7f06040f;
    public static final int btn_play = 0x7f060410;
    public static final int btn_preview = 0x7f060411;
    public static final int btn_reload = 0x7f060412;
    public static final int btn_retry = 0x7f060413;
    public static final int btn_txt = 0x7f060414;
    public static final int build_text = 0x7f060415;
    public static final int button_edit = 0x7f060416;
    public static final int button_movie_fund = 0x7f060417;
    public static final int cache_size_text = 0x7f060418;
    public static final int cal_root_layout = 0x7f060419;
    public static final int cancelBtn = 0x7f06041a;
    public static final int cancel_nation_button = 0x7f06041b;
    public static final int cancel_search_movie = 0x7f06041c;
    public static final int cancel_type_button = 0x7f06041d;
    public static final int cancel_year_button = 0x7f06041e;
    public static final int card_container = 0x7f06041f;
    public static final int card_count = 0x7f060420;
    public static final int card_cover = 0x7f060421;
    public static final int card_dilivers = 0x7f060422;
    public static final int card_header_layout = 0x7f060423;
    public static final int card_image = 0x7f060424;
    public static final int card_listview = 0x7f060425;
    public static final int card_long_weibo_title = 0x7f060426;
    public static final int card_move = 0x7f060427;
    public static final int card_movie_name = 0x7f060428;
    public static final int card_name = 0x7f060429;
    public static final int card_now_play_avatar = 0x7f06042a;
    public static final int card_now_play_comment = 0x7f06042b;
    public static final int card_now_play_detail = 0x7f06042c;
    public static final int card_now_play_like = 0x7f06042d;
    public static final int card_now_play_more = 0x7f06042e;
    public static final int card_now_play_name = 0x7f06042f;
    public static final int card_now_play_score_bar = 0x7f060430;
    public static final int card_now_play_time = 0x7f060431;
    public static final int card_pic_weibo_pic = 0x7f060432;
    public static final int card_pic_weibo_text = 0x7f060433;
    public static final int card_specialtopics_posterCount = 0x7f060434;
    public static final int card_specialtopics_poster_fl = 0x7f060435;
    public static final int card_specialtopics_title_tv = 0x7f060436;
    public static final int card_title = 0x7f060437;
    public static final int card_view_director = 0x7f060438;
    public static final int card_view_intro = 0x7f060439;
    public static final int card_view_poster = 0x7f06043a;
    public static final int card_view_title = 0x7f06043b;
    public static final int card_view_type = 0x7f06043c;
    public static final int card_weibo_action = 0x7f06043d;
    public static final int card_weibo_bottom = 0x7f06043e;
    public static final int card_weibo_info_layout = 0x7f06043f;
    public static final int centerDivier = 0x7f060440;
    public static final int check_is_public = 0x7f060441;
    public static final int child_spacer = 0x7f060442;
    public static final int choose_button = 0x7f060443;
    public static final int choose_nation_options_grid = 0x7f060444;
    public static final int choose_options_clear_button = 0x7f060445;
    public static final int choose_options_close_button = 0x7f060446;
    public static final int choose_options_confirm_button = 0x7f060447;
    public static final int choose_options_mode_toggles = 0x7f060448;
    public static final int choose_type_options_grid = 0x7f060449;
    public static final int choose_year_options_grid = 0x7f06044a;
    public static final int cinema_title = 0x7f06044b;
    public static final int clear_cache_layout = 0x7f06044c;
    public static final int close_button = 0x7f06044d;
    public static final int close_desc = 0x7f06044e;
    public static final int close_text = 0x7f06044f;
    public static final int comment_bottom_container = 0x7f060450;
    public static final int comment_btn = 0x7f060451;
    public static final int comment_count_view = 0x7f060452;
    public static final int comment_edit = 0x7f060453;
    public static final int comment_et = 0x7f060454;
    public static final int comment_info_layout = 0x7f060455;
    public static final int comment_input_area = 0x7f060456;
    public static final int comment_name_view = 0x7f060457;
    public static final int comment_text = 0x7f060458;
    public static final int comment_txt = 0x7f060459;
    public static final int commentshare_close_text = 0x7f06045a;
    public static final int commentshare_contentview = 0x7f06045b;
    public static final int commentshare_friends = 0x7f06045c;
    public static final int commentshare_hint = 0x7f06045d;
    public static final int commentshare_icon = 0x7f06045e;
    public static final int commentshare_poster_view = 0x7f06045f;
    public static final int commentshare_qq = 0x7f060460;
    public static final int commentshare_qzone = 0x7f060461;
    public static final int commentshare_scrollview = 0x7f060462;
    public static final int commentshare_shade = 0x7f060463;
    public static final int commentshare_shoot_view = 0x7f060464;
    public static final int commentshare_subtitle = 0x7f060465;
    public static final int commentshare_wechat = 0x7f060466;
    public static final int commentshare_weibo = 0x7f060467;
    public static final int content = 0x7f060468;
    public static final int content_header_layout = 0x7f060469;
    public static final int content_layout = 0x7f06046a;
    public static final int count_text = 0x7f06046b;
    public static final int couponCount = 0x7f06046c;
    public static final int cover = 0x7f06046d;
    public static final int cover_img = 0x7f06046e;
    public static final int create_time = 0x7f06046f;
    public static final int created_at_view = 0x7f060470;
    public static final int creator_container = 0x7f060471;
    public static final int creator_image = 0x7f060472;
    public static final int creator_job = 0x7f060473;
    public static final int creator_name = 0x7f060474;
    public static final int default_emotion_pager = 0x7f060475;
    public static final int default_tab = 0x7f060476;
    public static final int delete = 0x7f060477;
    public static final int desc = 0x7f060478;
    public static final int desc_header = 0x7f060479;
    public static final int desc_top = 0x7f06047a;
    public static final int detail = 0x7f06047b;
    public static final int director = 0x7f06047c;
    public static final int director_name = 0x7f06047d;
    public static final int divider_top = 0x7f06047e;
    public static final int dynamic_grid_item_imageview = 0x7f06047f;
    public static final int edit_icon = 0x7f060480;
    public static final int editor_layout = 0x7f060481;
    public static final int editor_option_emotion = 0x7f060482;
    public static final int emotion_btn = 0x7f060483;
    public static final int emotion_container = 0x7f060484;
    public static final int emotion_grid_view = 0x7f060485;
    public static final int emotion_pager_header = 0x7f060486;
    public static final int emotion_panel_layout = 0x7f060487;
    public static final int emotion_stub = 0x7f060488;
    public static final int emotion_tab_default = 0x7f060489;
    public static final int emotion_tab_tag = 0x7f06048a;
    public static final int emotion_tab_unicode = 0x7f06048b;
    public static final int emotion_toggle = 0x7f06048c;
    public static final int emotion_toolbar = 0x7f06048d;
    public static final int emotionpanelview = 0x7f06048e;
    public static final int empty = 0x7f06048f;
    public static final int emptyView = 0x7f060490;
    public static final int empty_error_text = 0x7f060491;
    public static final int empty_layout = 0x7f060492;
    public static final int empty_loading_layout = 0x7f060493;
    public static final int empty_loading_text = 0x7f060494;
    public static final int empty_message_tv = 0x7f060495;
    public static final int empty_retry_btn = 0x7f060496;
    public static final int empty_search = 0x7f060497;
    public static final int empty_search_result = 0x7f060498;
    public static final int empty_text_view = 0x7f060499;
    public static final int error = 0x7f06049a;
    public static final int error_retry_button = 0x7f06049b;
    public static final int error_retry_txt = 0x7f06049c;
    public static final int et_content = 0x7f06049d;
    public static final int et_weibo_content = 0x7f06049e;
    public static final int expend_arrow = 0x7f06049f;
    public static final int expend_review = 0x7f0604a0;
    public static final int failed_layout = 0x7f0604a1;
    public static final int feedback_layout = 0x7f0604a2;
    public static final int film_info_icon_view = 0x7f0604a3;
    public static final int film_info_rating_bar = 0x7f0604a4;
    public static final int film_name_view = 0x7f0604a5;
    public static final int film_video = 0x7f0604a6;
    public static final int film_want = 0x7f0604a7;
    public static final int film_wrapper = 0x7f0604a8;
    public static final int filter_country_recycler = 0x7f0604a9;
    public static final int filter_type_recycler = 0x7f0604aa;
    public static final int filter_year_recycler = 0x7f0604ab;
    public static final int firstLineText = 0x7f0604ac;
    public static final int fl_post_fragment_container = 0x7f0604ad;
    public static final int follow_author_icon = 0x7f0604ae;
    public static final int footer_panel_new = 0x7f0604af;
    public static final int fragment_container = 0x7f0604b0;
    public static final int fragment_listview = 0x7f0604b1;
    public static final int fragment_pager = 0x7f0604b2;
    public static final int full_desc = 0x7f0604b3;
    public static final int galleryViewPager = 0x7f0604b4;
    public static final int genrelable = 0x7f0604b5;
    public static final int good_img = 0x7f0604b6;
    public static final int grid_imageview = 0x7f0604b7;
    public static final int grid_view_framelayout = 0x7f0604b8;
    public static final int group_img_shadow = 0x7f0604b9;
    public static final int head_poster = 0x7f0604ba;
    public static final int header_background = 0x7f0604bb;
    public static final int header_layout = 0x7f0604bc;
    public static final int header_progress = 0x7f0604bd;
    public static final int header_title = 0x7f0604be;
    public static final int hint = 0x7f0604bf;
    public static final int home_movielist_search_edittext = 0x7f0604c0;
    public static final int hot_search_flow_layout = 0x7f0604c1;
    public static final int hotsearch_dialog_empty = 0x7f0604c2;
    public static final int hotsearch_dialog_frame = 0x7f0604c3;
    public static final int icon = 0x7f0604c4;
    public static final int image = 0x7f0604c5;
    public static final int image1 = 0x7f0604c6;
    public static final int image2 = 0x7f0604c7;
    public static final int image3 = 0x7f0604c8;
    public static final int image4 = 0x7f0604c9;
    public static final int image5 = 0x7f0604ca;
    public static final int image6 = 0x7f0604cb;
    public static final int image7 = 0x7f0604cc;
    public static final int image8 = 0x7f0604cd;
    public static final int image9 = 0x7f0604ce;
    public static final int imageViewCalendarMenuCancel = 0x7f0604cf;
    public static final int imageViewMovieRankItemImage = 0x7f0604d0;
    public static final int imageViewMovieRankItemLikeOn = 0x7f0604d1;
    public static final int imageViewMovieRankItemVideo = 0x7f0604d2;
    public static final int image_app = 0x7f0604d3;
    public static final int image_grid_item_delete_icon = 0x7f0604d4;
    public static final int image_grid_item_holder = 0x7f0604d5;
    public static final int image_viewer_back_button = 0x7f0604d6;
    public static final int image_viewer_bottom_bar = 0x7f0604d7;
    public static final int image_viewer_process_text = 0x7f0604d8;
    public static final int image_viewer_save_button = 0x7f0604d9;
    public static final int image_viewer_share_button = 0x7f0604da;
    public static final int img_movie = 0x7f0604db;
    public static final int img_photo_item = 0x7f0604dc;
    public static final int img_seelist_description_expert = 0x7f0604dd;
    public static final int indicator_right_icon = 0x7f0604de;
    public static final int info_container = 0x7f0604df;
    public static final int initialLetter = 0x7f0604e0;
    public static final int input_image_text = 0x7f0604e1;
    public static final int intro = 0x7f0604e2;
    public static final int item_list_f1_check = 0x7f0604e3;
    public static final int item_list_f1_count = 0x7f0604e4;
    public static final int item_list_f1_name = 0x7f0604e5;
    public static final int item_list_f1_status = 0x7f0604e6;
    public static final int item_mask = 0x7f0604e7;
    public static final int item_movie_menu_info = 0x7f0604e8;
    public static final int item_movie_menu_name = 0x7f0604e9;
    public static final int item_movie_menu_poster = 0x7f0604ea;
    public static final int item_movie_menu_poster_layout = 0x7f0604eb;
    public static final int item_movie_menu_tag = 0x7f0604ec;
    public static final int item_thumb = 0x7f0604ed;
    public static final int iv_cover = 0x7f0604ee;
    public static final int iv_guid_off = 0x7f0604ef;
    public static final int iv_movie_badge = 0x7f0604f0;
    public static final int iv_movie_poster_top_cover = 0x7f0604f1;
    public static final int iv_photo = 0x7f0604f2;
    public static final int iv_photo_mask = 0x7f0604f3;
    public static final int label = 0x7f0604f4;
    public static final int layout_action_bar = 0x7f0604f5;
    public static final int layout_content = 0x7f0604f6;
    public static final int layout_crop_frame = 0x7f0604f7;
    public static final int layout_failure = 0x7f0604f8;
    public static final int layout_loading = 0x7f0604f9;
    public static final int layout_no_data = 0x7f0604fa;
    public static final int layout_offset = 0x7f0604fb;
    public static final int layout_post_content = 0x7f0604fc;
    public static final int layout_rank_score = 0x7f0604fd;
    public static final int leftText = 0x7f0604fe;
    public static final int leftbtn = 0x7f0604ff;
    public static final int like_count_view = 0x7f060500;
    public static final int lilivo = 0x7f060501;
    public static final int linearLayoutCalendarMenuCreate = 0x7f060502;
    public static final int linearLayoutCalendarMenuLater = 0x7f060503;
    public static final int linearLayoutCalendarMenuWatch = 0x7f060504;
    public static final int list_empty = 0x7f060505;
    public static final int list_error = 0x7f060506;
    public static final int list_header_view = 0x7f060507;
    public static final int list_loading = 0x7f060508;
    public static final int list_poster_title = 0x7f060509;
    public static final int list_poster_want_label = 0x7f06050a;
    public static final int listview_need_to_hide = 0x7f06050b;
    public static final int ll_add_lineposter = 0x7f06050c;
    public static final int ll_bottom_menu = 0x7f06050d;
    public static final int ll_empty = 0x7f06050e;
    public static final int ll_error = 0x7f06050f;
    public static final int ll_input_text = 0x7f060510;
    public static final int ll_relative_seekbar = 0x7f060511;
    public static final int ll_scaled_movie_poster = 0x7f060512;
    public static final int load_error_button = 0x7f060513;
    public static final int load_error_text = 0x7f060514;
    public static final int load_failed_layout = 0x7f060515;
    public static final int loading_indicator = 0x7f060516;
    public static final int loading_layout = 0x7f060517;
    public static final int loading_progress = 0x7f060518;
    public static final int logout_button = 0x7f060519;
    public static final int lv_post_text_list = 0x7f06051a;
    public static final int mark_rating_bar = 0x7f06051b;
    public static final int mask_photo_item = 0x7f06051c;
    public static final int measuredText = 0x7f06051d;
    public static final int menu_button_cancel = 0x7f06051e;
    public static final int menu_button_ok = 0x7f06051f;
    public static final int menu_list_views_container = 0x7f060520;
    public static final int menu_list_views_create_container = 0x7f060521;
    public static final int menu_list_views_loading_container = 0x7f060522;
    public static final int menu_move_content_view = 0x7f060523;
    public static final int menu_recycler_view = 0x7f060524;
    public static final int menu_request_retry_button = 0x7f060525;
    public static final int menuview = 0x7f060526;
    public static final int middleTitle = 0x7f060527;
    public static final int mine_avatar = 0x7f060528;
    public static final int mine_cal_content = 0x7f060529;
    public static final int mine_card_center = 0x7f06052a;
    public static final int mine_content_layout = 0x7f06052b;
    public static final int mine_coupon_area = 0x7f06052c;
    public static final int mine_created_list_area = 0x7f06052d;
    public static final int mine_created_list_count = 0x7f06052e;
    public static final int mine_followed_list_area = 0x7f06052f;
    public static final int mine_followed_list_count = 0x7f060530;
    public static final int mine_have_seen_area = 0x7f060531;
    public static final int mine_have_seen_film_count = 0x7f060532;
    public static final int mine_header_area = 0x7f060533;
    public static final int mine_nickname = 0x7f060534;
    public static final int mine_review_area = 0x7f060535;
    public static final int mine_setting_btn = 0x7f060536;
    public static final int mine_settings = 0x7f060537;
    public static final int mine_today_btn = 0x7f060538;
    public static final int mine_want_to_see_area = 0x7f060539;
    public static final int mine_want_to_see_film_count = 0x7f06053a;
    public static final int more_btn = 0x7f06053b;
    public static final int more_icon = 0x7f06053c;
    public static final int more_info = 0x7f06053d;
    public static final int movie_act = 0x7f06053e;
    public static final int movie_actors = 0x7f06053f;
    public static final int movie_card_dilivers = 0x7f060540;
    public static final int movie_card_footer = 0x7f060541;
    public static final int movie_card_icon = 0x7f060542;
    public static final int movie_card_name = 0x7f060543;
    public static final int movie_card_poster = 0x7f060544;
    public static final int movie_card_ratingbar = 0x7f060545;
    public static final int movie_category = 0x7f060546;
    public static final int movie_category_title = 0x7f060547;
    public static final int movie_column_sublist_commented_icon = 0x7f060548;
    public static final int movie_column_sublist_item_poster_img = 0x7f060549;
    public static final int movie_column_sublist_item_rank = 0x7f06054a;
    public static final int movie_column_sublist_item_rank_bar = 0x7f06054b;
    public static final int movie_column_sublist_item_rank_score = 0x7f06054c;
    public static final int movie_column_sublist_item_title = 0x7f06054d;
    public static final int movie_column_sublist_item_want_count = 0x7f06054e;
    public static final int movie_column_sublist_want_icon = 0x7f06054f;
    public static final int movie_dir = 0x7f060550;
    public static final int movie_director = 0x7f060551;
    public static final int movie_hot_badge = 0x7f060552;
    public static final int movie_img = 0x7f060553;
    public static final int movie_list_movie_count = 0x7f060554;
    public static final int movie_list_moviemuster_info = 0x7f060555;
    public static final int movie_list_name = 0x7f060556;
    public static final int movie_list_net_img = 0x7f060557;
    public static final int movie_list_search_film_actor_preffix = 0x7f060558;
    public static final int movie_list_search_film_director_preffix = 0x7f060559;
    public static final int movie_list_search_film_my_score = 0x7f06055a;
    public static final int movie_list_search_film_name = 0x7f06055b;
    public static final int movie_list_search_film_no_review = 0x7f06055c;
    public static final int movie_list_search_film_score_preffix = 0x7f06055d;
    public static final int movie_list_search_film_score_suffix = 0x7f06055e;
    public static final int movie_list_search_film_want = 0x7f06055f;
    public static final int movie_list_search_film_wrapper = 0x7f060560;
    public static final int movie_lock_layout = 0x7f060561;
    public static final int movie_menu_grid_bg_poster_1 = 0x7f060562;
    public static final int movie_menu_grid_bg_poster_10 = 0x7f060563;
    public static final int movie_menu_grid_bg_poster_11 = 0x7f060564;
    public static final int movie_menu_grid_bg_poster_12 = 0x7f060565;
    public static final int movie_menu_grid_bg_poster_2 = 0x7f060566;
    public static final int movie_menu_grid_bg_poster_3 = 0x7f060567;
    public static final int movie_menu_grid_bg_poster_4 = 0x7f060568;
    public static final int movie_menu_grid_bg_poster_5 = 0x7f060569;
    public static final int movie_menu_grid_bg_poster_6 = 0x7f06056a;
    public static final int movie_menu_grid_bg_poster_7 = 0x7f06056b;
    public static final int movie_menu_grid_bg_poster_8 = 0x7f06056c;
    public static final int movie_menu_grid_bg_poster_9 = 0x7f06056d;
    public static final int movie_min = 0x7f06056e;
    public static final int movie_notify_toggle = 0x7f06056f;
    public static final int movie_page_back_button = 0x7f060570;
    public static final int movie_page_bottom_bar = 0x7f060571;
    public static final int movie_page_bottom_items = 0x7f060572;
    public static final int movie_page_content_layout = 0x7f060573;
    public static final int movie_page_creator_list = 0x7f060574;
    public static final int movie_page_creator_wblist = 0x7f060575;
    public static final int movie_page_empty_view = 0x7f060576;
    public static final int movie_page_error_layout = 0x7f060577;
    public static final int movie_page_loading_layout = 0x7f060578;
    public static final int movie_page_pull_refresh_listview = 0x7f060579;
    public static final int movie_photo = 0x7f06057a;
    public static final int movie_poster = 0x7f06057b;
    public static final int movie_pub_date = 0x7f06057c;
    public static final int movie_rank_scroll_list = 0x7f06057d;
    public static final int movie_review_card_text = 0x7f06057e;
    public static final int movie_score = 0x7f06057f;
    public static final int movie_score_icon = 0x7f060580;
    public static final int movie_score_num = 0x7f060581;
    public static final int movie_score_rate = 0x7f060582;
    public static final int movie_screening_header = 0x7f060583;
    public static final int movie_screening_indicator = 0x7f060584;
    public static final int movie_screening_viewpager = 0x7f060585;
    public static final int movie_search_cancel_btn = 0x7f060586;
    public static final int movie_search_category = 0x7f060587;
    public static final int movie_search_input = 0x7f060588;
    public static final int movie_search_result_list = 0x7f060589;
    public static final int movie_search_view_switch_btn = 0x7f06058a;
    public static final int movie_sroce_star = 0x7f06058b;
    public static final int movie_tag = 0x7f06058c;
    public static final int movie_title = 0x7f06058d;
    public static final int moviecalendar_empty = 0x7f06058e;
    public static final int moviecalendar_icon = 0x7f06058f;
    public static final int moviecalendar_items = 0x7f060590;
    public static final int moviecalendar_subtitle = 0x7f060591;
    public static final int moviecalendar_title = 0x7f060592;
    public static final int moviecalendar_title_bar = 0x7f060593;
    public static final int moviecreate_intro_tip = 0x7f060594;
    public static final int moviecreate_menu_cover_image = 0x7f060595;
    public static final int moviecreate_menu_create = 0x7f060596;
    public static final int moviecreate_menu_intro_edit = 0x7f060597;
    public static final int moviecreate_menu_name_edit = 0x7f060598;
    public static final int moviecreate_menu_parent_view = 0x7f060599;
    public static final int moviecreate_menu_root_layout = 0x7f06059a;
    public static final int moviecreate_menu_title_view = 0x7f06059b;
    public static final int moviecreate_name_tip = 0x7f06059c;
    public static final int movielist_LinearLayout1 = 0x7f06059d;
    public static final int movielist_all_title_text = 0x7f06059e;
    public static final int movielist_item_cardlayout = 0x7f06059f;
    public static final int movielist_listitem_root = 0x7f0605a0;
    public static final int movielist_recommend_list = 0x7f0605a1;
    public static final int movieloading = 0x7f0605a2;
    public static final int moviepost_gridview = 0x7f0605a3;
    public static final int name = 0x7f0605a4;
    public static final int name_text = 0x7f0605a5;
    public static final int name_view = 0x7f0605a6;
    public static final int niv_movie_poster = 0x7f0605a7;
    public static final int niv_photo = 0x7f0605a8;
    public static final int niv_video_thumb = 0x7f0605a9;
    public static final int num_idx = 0x7f0605aa;
    public static final int pageList_icon = 0x7f0605ab;
    public static final int pageList_image = 0x7f0605ac;
    public static final int page_back_button = 0x7f0605ad;
    public static final int page_creator_title = 0x7f0605ae;
    public static final int page_gallery = 0x7f0605af;
    public static final int page_indicator = 0x7f0605b0;
    public static final int page_movielist_item_director_hor = 0x7f0605b1;
    public static final int page_movielist_item_intro = 0x7f0605b2;
    public static final int page_movielist_item_loading = 0x7f0605b3;
    public static final int page_movielist_item_play = 0x7f0605b4;
    public static final int page_movielist_item_poster_background = 0x7f0605b5;
    public static final int page_movielist_item_poster_movie = 0x7f0605b6;
    public static final int page_movielist_item_poster_rel = 0x7f0605b7;
    public static final int page_movielist_item_qr_code = 0x7f0605b8;
    public static final int page_movielist_item_share_actionbar = 0x7f0605b9;
    public static final int page_movielist_item_title_movie = 0x7f0605ba;
    public static final int page_movielist_item_type_hor = 0x7f0605bb;
    public static final int page_movielist_item_want_actionbar = 0x7f0605bc;
    public static final int page_share_button = 0x7f0605bd;
    public static final int page_viewer = 0x7f0605be;
    public static final int phone_text = 0x7f0605bf;
    public static final int photo_count = 0x7f0605c0;
    public static final int photo_list = 0x7f0605c1;
    public static final int photo_more_layout = 0x7f0605c2;
    public static final int photo_strip_thumbnail = 0x7f0605c3;
    public static final int pic_thumb = 0x7f0605c4;
    public static final int plainText = 0x7f0605c5;
    public static final int playIcon = 0x7f0605c6;
    public static final int play_icon = 0x7f0605c7;
    public static final int player_icon = 0x7f0605c8;
    public static final int pool_movie_review_click = 0x7f0605c9;
    public static final int poolmovie_cover = 0x7f0605ca;
    public static final int popup_window_cancel_button = 0x7f0605cb;
    public static final int poster = 0x7f0605cc;
    public static final int poster_containter = 0x7f0605cd;
    public static final int poster_image = 0x7f0605ce;
    public static final int primaryText = 0x7f0605cf;
    public static final int profile_area = 0x7f0605d0;
    public static final int profile_authen_tv = 0x7f0605d1;
    public static final int profile_avatar = 0x7f0605d2;
    public static final int profile_moview_show_item1 = 0x7f0605d3;
    public static final int profile_moview_show_item2 = 0x7f0605d4;
    public static final int profile_moview_show_item3 = 0x7f0605d5;
    public static final int profile_name_tv = 0x7f0605d6;
    public static final int progress_bar = 0x7f0605d7;
    public static final int prtrlv = 0x7f0605d8;
    public static final int public_bar_set_emotion = 0x7f0605d9;
    public static final int pull_refresh_header_arrow = 0x7f0605da;
    public static final int pull_refresh_header_progress = 0x7f0605db;
    public static final int pull_refresh_header_text = 0x7f0605dc;
    public static final int pull_refresh_list = 0x7f0605dd;
    public static final int push_msg_toggle = 0x7f0605de;
    public static final int rank_add = 0x7f0605df;
    public static final int rank_add_maskwapper = 0x7f0605e0;
    public static final int rank_bg = 0x7f0605e1;
    public static final int rank_page_layout = 0x7f0605e2;
    public static final int rank_pull_refresh_list = 0x7f0605e3;
    public static final int rate_layout = 0x7f0605e4;
    public static final int ratingBar = 0x7f0605e5;
    public static final int ratingScore = 0x7f0605e6;
    public static final int rating_count = 0x7f0605e7;
    public static final int rating_layout = 0x7f0605e8;
    public static final int rdbtn_tab_album = 0x7f0605e9;
    public static final int rdbtn_tab_network = 0x7f0605ea;
    public static final int rectLayout = 0x7f0605eb;
    public static final int refresh_view = 0x7f0605ec;
    public static final int relay = 0x7f0605ed;
    public static final int release_date = 0x7f0605ee;
    public static final int remain = 0x7f0605ef;
    public static final int retry_button = 0x7f0605f0;
    public static final int review_attachment_container = 0x7f0605f1;
    public static final int review_content = 0x7f0605f2;
    public static final int review_film_info_container = 0x7f0605f3;
    public static final int review_footer_container = 0x7f0605f4;
    public static final int review_tab_first = 0x7f0605f5;
    public static final int review_tab_second = 0x7f0605f6;
    public static final int review_tag_textview = 0x7f0605f7;
    public static final int review_title = 0x7f0605f8;
    public static final int rightIt = 0x7f0605f9;
    public static final int rightText = 0x7f0605fa;
    public static final int rightbtn = 0x7f0605fb;
    public static final int rl_comm_root = 0x7f0605fc;
    public static final int rl_dialogue_list = 0x7f0605fd;
    public static final int rl_guid_layout = 0x7f0605fe;
    public static final int rl_post_enter = 0x7f0605ff;
    public static final int rl_rank_item_container = 0x7f060600;
    public static final int rl_scaleImageContent = 0x7f060601;
    public static final int rl_squarelist = 0x7f060602;
    public static final int role_name = 0x7f060603;
    public static final int rv_films = 0x7f060604;
    public static final int rv_movie_poster_photo = 0x7f060605;
    public static final int sciv_shader_table = 0x7f060606;
    public static final int score_container = 0x7f060607;
    public static final int score_decimal = 0x7f060608;
    public static final int score_layout = 0x7f060609;
    public static final int score_number = 0x7f06060a;
    public static final int score_percentage = 0x7f06060b;
    public static final int score_text = 0x7f06060c;
    public static final int score_unit = 0x7f06060d;
    public static final int screenshot_spacer = 0x7f06060e;
    public static final int searchEdit = 0x7f06060f;
    public static final int searchImg = 0x7f060610;
    public static final int searchToggle = 0x7f060611;
    public static final int search_key = 0x7f060612;
    public static final int search_moive_auto_complete_result = 0x7f060613;
    public static final int search_movie_input = 0x7f060614;
    public static final int search_movie_result_tips = 0x7f060615;
    public static final int searchedScreening = 0x7f060616;
    public static final int secondLineText = 0x7f060617;
    public static final int secondText = 0x7f060618;
    public static final int second_emotion_pager = 0x7f060619;
    public static final int second_emotion_stub = 0x7f06061a;
    public static final int second_tab = 0x7f06061b;
    public static final int section_header = 0x7f06061c;
    public static final int see_btn_close = 0x7f06061d;
    public static final int see_root_view = 0x7f06061e;
    public static final int see_title_tv = 0x7f06061f;
    public static final int segment = 0x7f060620;
    public static final int selected_mark = 0x7f060621;
    public static final int send_button = 0x7f060622;
    public static final int send_comment_emotion_stub = 0x7f060623;
    public static final int sendcomment_body_layout = 0x7f060624;
    public static final int sendcomment_body_scrollview = 0x7f060625;
    public static final int sendcomment_counter = 0x7f060626;
    public static final int sendcomment_edit_comment = 0x7f060627;
    public static final int sendcomment_edit_title = 0x7f060628;
    public static final int sendcomment_emotion_button = 0x7f060629;
    public static final int sendcomment_hint = 0x7f06062a;
    public static final int sendcomment_lengthhint = 0x7f06062b;
    public static final int sendcomment_photo_add = 0x7f06062c;
    public static final int sendcomment_photogrid = 0x7f06062d;
    public static final int sendcomment_photogrid_container = 0x7f06062e;
    public static final int sendcomment_ratingbar = 0x7f06062f;
    public static final int sendcomment_root_resizelayout = 0x7f060630;
    public static final int sendcomment_score_text = 0x7f060631;
    public static final int sendcomment_tip = 0x7f060632;
    public static final int sendcomment_title_container = 0x7f060633;
    public static final int sendcomment_titlebar = 0x7f060634;
    public static final int sendcomment_toggle_title = 0x7f060635;
    public static final int seperator1s = 0x7f060636;
    public static final int share = 0x7f060637;
    public static final int share_button = 0x7f060638;
    public static final int share_count_view = 0x7f060639;
    public static final int share_editview = 0x7f06063a;
    public static final int share_qq_btn = 0x7f06063b;
    public static final int share_qzone_btn = 0x7f06063c;
    public static final int share_review_image = 0x7f06063d;
    public static final int share_send = 0x7f06063e;
    public static final int share_wechat_btn = 0x7f06063f;
    public static final int share_wechat_moments_btn = 0x7f060640;
    public static final int share_words_count = 0x7f060641;
    public static final int shareimages = 0x7f060642;
    public static final int sharemovie_cancel = 0x7f060643;
    public static final int sharemovie_review_card = 0x7f060644;
    public static final int sharemovie_review_descpart = 0x7f060645;
    public static final int sharemovie_review_namepart = 0x7f060646;
    public static final int sharemovie_title = 0x7f060647;
    public static final int short_review = 0x7f060648;
    public static final int sina_weibo_text = 0x7f060649;
    public static final int smileSubHeader = 0x7f06064a;
    public static final int splash_ad_image = 0x7f06064b;
    public static final int square_list_header_content = 0x7f06064c;
    public static final int square_list_header_loading = 0x7f06064d;
    public static final int square_list_header_more = 0x7f06064e;
    public static final int start_txt = 0x7f06064f;
    public static final int status_text = 0x7f060650;
    public static final int sub_btn = 0x7f060651;
    public static final int sub_img_p = 0x7f060652;
    public static final int sub_release_date = 0x7f060653;
    public static final int sub_score = 0x7f060654;
    public static final int sub_score_count = 0x7f060655;
    public static final int sub_title = 0x7f060656;
    public static final int sub_user_score = 0x7f060657;
    public static final int sub_want_to_see_count = 0x7f060658;
    public static final int subtitle = 0x7f060659;
    public static final int subtitle_line_1 = 0x7f06065a;
    public static final int subtitle_line_2 = 0x7f06065b;
    public static final int subtitle_line_3 = 0x7f06065c;
    public static final int subtitle_line_4 = 0x7f06065d;
    public static final int textViewCalendarItemHead = 0x7f06065e;
    public static final int textViewMovieRankItemName = 0x7f06065f;
    public static final int text_intro = 0x7f060660;
    public static final int text_name = 0x7f060661;
    public static final int text_num = 0x7f060662;
    public static final int text_tag = 0x7f060663;
    public static final int texttitle = 0x7f060664;
    public static final int third_emotion_pager = 0x7f060665;
    public static final int third_emotion_stub = 0x7f060666;
    public static final int third_tab = 0x7f060667;
    public static final int thumb_item = 0x7f060668;
    public static final int time = 0x7f060669;
    public static final int time_view = 0x7f06066a;
    public static final int titleText = 0x7f06066b;
    public static final int title_holder = 0x7f06066c;
    public static final int titlebar_scale_area = 0x7f06066d;
    public static final int titletext = 0x7f06066e;
    public static final int to_comment = 0x7f06066f;
    public static final int toolbar_shadow = 0x7f060670;
    public static final int top_content = 0x7f060671;
    public static final int top_right_button = 0x7f060672;
    public static final int top_title = 0x7f060673;
    public static final int tv_attitude = 0x7f060674;
    public static final int tv_back = 0x7f060675;
    public static final int tv_char_counter = 0x7f060676;
    public static final int tv_movie_comment = 0x7f060677;
    public static final int tv_movie_count = 0x7f060678;
    public static final int tv_movie_hot_title = 0x7f060679;
    public static final int tv_movie_poster_style_align = 0x7f06067a;
    public static final int tv_movie_poster_style_bold = 0x7f06067b;
    public static final int tv_movie_poster_style_color = 0x7f06067c;
    public static final int tv_movie_poster_top_mark = 0x7f06067d;
    public static final int tv_movie_poster_top_title = 0x7f06067e;
    public static final int tv_news_input_count = 0x7f06067f;
    public static final int tv_page_select = 0x7f060680;
    public static final int tv_post_text_empty = 0x7f060681;
    public static final int tv_rank_score = 0x7f060682;
    public static final int tv_seelist_description_expert = 0x7f060683;
    public static final int tv_share_email = 0x7f060684;
    public static final int tv_share_qq = 0x7f060685;
    public static final int tv_share_qq_quan = 0x7f060686;
    public static final int tv_share_sms = 0x7f060687;
    public static final int tv_share_weibo = 0x7f060688;
    public static final int tv_share_weixin = 0x7f060689;
    public static final int tv_share_weixin_timeline = 0x7f06068a;
    public static final int tv_submit = 0x7f06068b;
    public static final int tv_time = 0x7f06068c;
    public static final int tv_video_length = 0x7f06068d;
    public static final int tv_video_name = 0x7f06068e;
    public static final int txt_expand_hint = 0x7f06068f;
    public static final int txt_group_name = 0x7f060690;
    public static final int txt_title = 0x7f060691;
    public static final int type = 0x7f060692;
    public static final int undo = 0x7f060693;
    public static final int update_layout = 0x7f060694;
    public static final int user_avatar = 0x7f060695;
    public static final int user_center_movielist_done_btn = 0x7f060696;
    public static final int user_tag_image = 0x7f060697;
    public static final int v_supprot_regin = 0x7f060698;
    public static final int version_text = 0x7f060699;
    public static final int verticalText2 = 0x7f06069a;
    public static final int verticaltext = 0x7f06069b;
    public static final int video_water_mark = 0x7f06069c;
    public static final int video_web_mark = 0x7f06069d;
    public static final int view_pager = 0x7f06069e;
    public static final int view_title = 0x7f06069f;
    public static final int vp_content = 0x7f0606a0;
    public static final int vs_emotion = 0x7f0606a1;
    public static final int vsb_sb_vertical = 0x7f0606a2;
    public static final int wallpaper = 0x7f0606a3;
    public static final int wanttosee_count = 0x7f0606a4;
    public static final int webView = 0x7f0606a5;
    public static final int weibo_header_layout = 0x7f0606a6;
    public static final int weibo_title_view = 0x7f0606a7;
    public static final int weibo_type_icon_view = 0x7f0606a8;
    public static final int weibo_type_label = 0x7f0606a9;
    public static final int wordcount = 0x7f0606aa;
    public static final int download_icon = 0x7f060e80;
    public static final int download_name = 0x7f060e81;
    public static final int update_notification_progressbar = 0x7f060e82;
    public static final int update_notification_progresstext = 0x7f060e83;
    public static final int guide_next = 0x7f0606ab;
    public static final int guide_skip = 0x7f0606ac;
    public static final int guide_start = 0x7f0606ad;
    public static final int post_bottom_background = 0x7f0606ae;
    public static final int post_bottom_tabs = 0x7f0606af;
    public static final int post_bottom_pager = 0x7f0606b0;
    public static final int post_bottom_send = 0x7f0606b1;
    public static final int film_gallery_content = 0x7f0606b2;
    public static final int movie_menu_item_blur = 0x7f0606b3;
    public static final int movie_menu_item_thumb = 0x7f0606b4;
}
/**
 * interger values define
 *
 */
public static final class integer {
    /**
     * Integer resource IDs, type byte 0x0c, entries 0 to 4 in declaration order.
     */
    public static final int default_underline_indicator_fade_delay = 0x7f0c0000;
    public static final int default_underline_indicator_fade_length = 0x7f0c0001;
    public static final int emotion_colnum = 0x7f0c0002;
    
    public static final int activity_switch_anim_duration = 0x7f0c0003;
    public static final int default_circle_indicator_orientation = 0x7f0c0004;
}
/**
 * interpolator params
 *
 */
public static final class interpolator {
    /**
     * Interpolator resource ID, type byte 0x05. linear is entry 0, so its value is 0x7f050000.
     */
    public static final int linear=0x7f050000;
}
/**
 * Style resource ids, one int per style name. Each value must match the id of the same style in
 * the packaged resource table. If a number is changed here alone, the app points at a different
 * style or at none.
 */
public static final class style {
  /**
   * These are compile-time constants, so every class that uses one holds its own copy of the
   * number. A change here reaches those classes only once they are rebuilt.
   */
  public static final int ActionBarStyle = 2131361795;
  public static final int ActionBarStyle_Transparent = 2131361802;
  public static final int ActionBarTitleStyle = 2131361796;
  public static final int ActionThemeNoTitle = 2131361798;
  public static final int ActionTheme_Welcome = 2131361799;
  public static final int ActionTheme_WelcomeChannel = 2131361800;
  /**
   * Fields are listed by name, not by value. AppBaseTheme holds the smallest id of this block and
   * AppBaseThemeFullscreen the largest, so a field's position in the list says nothing about its
   * number.
   */
  public static final int AppBaseTheme = 2131361792;
  public static final int AppBaseThemeFullscreen = 2131361885;
  public static final int AppInforLabelTextStyle = 2131361814;
  public static final int AppInforSubTitleTextStyle = 2131361812;
  public static final int AppInforTextStyle = 2131361813;
  public static final int AppTheme = 2131361797;
  public static final int AppTransparentBaseTheme = 2131361793;
  public static final int CreditDetailNumStyle = 2131361808;
  public static final int CreditDetailTextStyle = 2131361807;
  /**
   * The ids here form one unbroken run of 94 values with no two fields sharing an id. Reusing a
   * value would make two names resolve to the same style.
   */
  public static final int Crop = 2131361876;
  public static final int Crop_ActionButton = 2131361878;
  public static final int Crop_ActionButtonText = 2131361879;
  public static final int Crop_ActionButtonText_Cancel = 2131361881;
  public static final int Crop_ActionButtonText_Done = 2131361880;
  public static final int Crop_DoneCancelBar = 2131361877;
  public static final int DevideLineStyle = 2131361809;
  public static final int MoviePostCheckboxStyle = 2131361884;
  public static final int MyAccountItemStyle = 2131361805;
  public static final int MyAccountSubTitleStyle = 2131361806;
  public static final int MyAccountTextStyle = 2131361804;
  public static final int MyAnimationActivity = 2131361872;
  public static final int NoActionBarTheme = 2131361794;
  public static final int NotificationText = 2131361866;
  public static final int NotificationTitle = 2131361867;
  public static final int RatingBarStyle = 2131361824;
  public static final int RatingBarStyleCard = 2131361825;
  /**
   * Each field name mirrors a style name exactly, spelling included, so a rename has to happen on
   * both sides.
   */
  public static final int SettiingTextStyle = 2131361810;
  public static final int SettingItemStyle = 2131361811;
  public static final int TransparentTheme = 2131361801;
  public static final int alert_dialog = 2131361816;
  public static final int anim_popup_dir = 2131361830;
  public static final int back_btn_style = 2131361860;
  public static final int back_btn_style_old = 2131361859;
  public static final int card_comment_devider_line_dash_style = 2131361823;
  public static final int card_comment_devider_line_style = 2131361822;
  public static final int card_movie_rank_movie_name_style = 2131361831;
  public static final int card_view_text = 2131361821;
  public static final int card_view_title = 2131361819;
  public static final int dialog_blue_button = 2131361818;
  public static final int dialog_fullscreen = 2131361875;
  public static final int drop_down_list_footer_font_style = 2131361871;
  public static final int drop_down_list_footer_progress_bar_style = 2131361870;
  public static final int four_pic_style = 2131361865;
  public static final int fullscreen_dialog = 2131361817;
  public static final int imageviewer_anim_style = 2131361869;
  public static final int lineStyle = 2131361815;
  public static final int long_card_view_title = 2131361820;
  public static final int mainTabText = 2131361803;
  public static final int mine_item_left_text_style = 2131361857;
  public static final int mine_item_main_style = 2131361856;
  public static final int mine_item_right_text_style = 2131361858;
  public static final int mine_item_sub_text_style = 2131361855;
  public static final int mine_item_text_style = 2131361853;
  public static final int mine_item_text_style_another = 2131361854;
  public static final int movie_page_card_title_style = 2131361851;
  public static final int movie_page_card_title_style_new = 2131361852;
  public static final int movie_page_creator_icon_style = 2131361843;
  public static final int movie_page_creator_name_style = 2131361844;
  public static final int movie_page_creator_parent_style = 2131361842;
  public static final int movie_page_creator_position_style = 2131361845;
  public static final int movie_page_movie_photo_style = 2131361846;
  public static final int movie_page_title_imageview_style = 2131361873;
  public static final int movie_post_radio_button_style = 2131361882;
  public static final int movie_post_title_bar_style = 2131361883;
  public static final int movie_review_card_movie_icon_style = 2131361835;
  public static final int movie_review_card_movie_name_style = 2131361836;
  public static final int movie_review_detail_head_pic_style = 2131361834;
  public static final int movie_review_detail_head_text_style = 2131361832;
  public static final int movie_review_pics_pic_style = 2131361833;
  public static final int movie_title_bar_new_style = 2131361828;
  public static final int movie_title_bar_style = 2131361827;
  public static final int movie_title_bar_style_old = 2131361826;
  public static final int movie_title_radio_button_style = 2131361829;
  public static final int new_film_name_style = 2131361862;
  public static final int next_btn_style = 2131361861;
  public static final int popwindow_anim_style = 2131361868;
  public static final int profile_content_text_style = 2131361850;
  public static final int profile_linearlayout_style = 2131361847;
  public static final int profile_linearlayout_style_new = 2131361848;
  public static final int profile_title_text_style = 2131361849;
  public static final int rating_bar_movie_list_rankall_card_style = 2131361874;
  public static final int rating_bar_movie_rankall_card_style = 2131361841;
  public static final int rating_bar_movie_review_card_style = 2131361837;
  public static final int rating_bar_movie_review_card_style_big = 2131361840;
  public static final int rating_bar_movie_review_card_style_new = 2131361839;
  public static final int rating_bar_page_head_view_style = 2131361838;
  public static final int three_pic_style = 2131361864;
  public static final int two_pic_style = 2131361863;
    public static final int Animation_ImageViewerAnim = 0x7f0a005e;
    public static final int DialogFullscreenDickTimBlack = 0x7f0a005f;
}
/**
 * Attribute id arrays and the index constants that select from them. A TypedArray read with one of
 * these arrays returns values in the order of the array, so each index constant must give the
 * position of its attribute there.
 */
public static final class styleable {
  /**
   * Every array is in ascending numeric order, and the indexes follow that order rather than the
   * alphabetical order of the field names. Inserting an id means renumbering every later index of
   * that group.
   */
  public static final int[] BezelImageView = { 2130771990, 2130771991, 2130771992 };
  /**
   * For example, borderDrawable is 1 and picks 2130771991, the second entry, while maskDrawable at
   * 0 picks 2130771990.
   */
  public static final int BezelImageView_borderDrawable = 1;
  public static final int BezelImageView_desaturateOnPress = 2;
  public static final int BezelImageView_maskDrawable = 0;
  public static final int[] CircleImageView = { 2130772030 };
  public static final int CircleImageView_image_radius = 0;
  public static final int[] CircleProgressBar = { 2130772052, 2130772053, 2130772054, 2130772055, 2130772056 };
  public static final int CircleProgressBar_Inside_Interval = 4;
  public static final int CircleProgressBar_Paint_Color = 3;
  public static final int CircleProgressBar_Paint_Width = 2;
  public static final int CircleProgressBar_fill = 1;
  public static final int CircleProgressBar_max = 0;
  public static final int[] CropImageView = { 2130772032, 2130772033, 2130772034, 2130772035 };
  public static final int CropImageView_highlightColor = 0;
  public static final int CropImageView_showCircle = 2;
  public static final int CropImageView_showHandles = 3;
  public static final int CropImageView_showThirds = 1;
  public static final int[] FlowLayout = { 2130772057, 2130772058 };
  public static final int FlowLayout_horizontal_spacing = 0;
  public static final int FlowLayout_vertical_spacing = 1;
  /**
   * The platform ids are smaller than the app's own, so they sort first. The three android_
   * entries take indexes 0 to 2 and dividerWidth takes 3.
   */
  public static final int[] HorizontalListView = { 16842976, 16843049, 16843685, 2130771968 };
  public static final int HorizontalListView_android_divider = 1;
  public static final int HorizontalListView_android_fadingEdgeLength = 0;
  public static final int HorizontalListView_android_requiresFadingEdge = 2;
  public static final int HorizontalListView_dividerWidth = 3;
  public static final int[] LoadingProgressBar = { 2130771998, 2130771999 };
  public static final int LoadingProgressBar_image_loading = 1;
  public static final int LoadingProgressBar_loading_progress = 0;
  public static final int[] MarginRatingBar = { 2130772029, 2130772059 };
  public static final int MarginRatingBar_light = 0;
  public static final int MarginRatingBar_alt = 1;
  public static final int[] Market_BoaderImageView = { 2130772042, 2130772043 };
  public static final int Market_BoaderImageView_boader_color = 0;
  public static final int Market_BoaderImageView_inner_boader_color = 1;
  /**
   * android_orientation is index 0 and android_background index 1 because 16842948 is smaller than
   * 16842964. The order is by id, not by name.
   */
  public static final int[] Market_CirclePageIndicator = { 16842948, 16842964, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050 };
  public static final int Market_CirclePageIndicator_android_background = 1;
  public static final int Market_CirclePageIndicator_android_orientation = 0;
  public static final int Market_CirclePageIndicator_centered_ = 2;
  public static final int Market_CirclePageIndicator_fillColor = 3;
  public static final int Market_CirclePageIndicator_pageColor = 4;
  public static final int Market_CirclePageIndicator_radius = 5;
  public static final int Market_CirclePageIndicator_snap = 6;
  public static final int Market_CirclePageIndicator_strokeColor = 7;
  public static final int Market_CirclePageIndicator_strokeWidth_ = 8;
  public static final int[] Market_DownloadAllView = { 2130772041 };
  public static final int Market_DownloadAllView_text_id = 0;
  public static final int[] Market_TitleBar = { 2130772036, 2130772037, 2130772038, 2130772039, 2130772040 };
  public static final int Market_TitleBar_left_type = 0;
  public static final int Market_TitleBar_middle_text = 4;
  public static final int Market_TitleBar_middle_text_id = 3;
  public static final int Market_TitleBar_right_type1 = 1;
  public static final int Market_TitleBar_right_type2 = 2;
  public static final int[] Market_ViewPagerIndicator = { 2130772051 };
  public static final int Market_ViewPagerIndicator_vpiCirclePageIndicatorStyle_ = 0;
  public static final int[] ProgressWheel = { 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027 };
  public static final int ProgressWheel_barColor = 1;
  public static final int ProgressWheel_barSpinCycleTime = 5;
  public static final int ProgressWheel_barWidth = 8;
  public static final int ProgressWheel_circleRadius = 6;
  public static final int ProgressWheel_fillRadius = 7;
  public static final int ProgressWheel_linearProgress = 9;
  public static final int ProgressWheel_progressIndeterminate = 0;
  public static final int ProgressWheel_rimColor = 2;
  public static final int ProgressWheel_rimWidth = 3;
  public static final int ProgressWheel_spinSpeed = 4;
  public static final int[] PullDownView = { 2130771969 };
  public static final int PullDownView_needAD = 0;
  /**
   * Twenty attributes, with indexes 0 to 19 each used once. An index outside that range refers to
   * no attribute of this group.
   */
  public static final int[] PullToRefresh = { 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989 };
  public static final int PullToRefresh_isHeaderOverScroll = 0;
  public static final int PullToRefresh_ptrAdapterViewBackground = 17;
  public static final int PullToRefresh_ptrAnimationStyle = 13;
  public static final int PullToRefresh_ptrDrawable = 7;
  public static final int PullToRefresh_ptrDrawableBottom = 19;
  public static final int PullToRefresh_ptrDrawableEnd = 9;
  public static final int PullToRefresh_ptrDrawableStart = 8;
  public static final int PullToRefresh_ptrDrawableTop = 18;
  public static final int PullToRefresh_ptrHeaderBackground = 2;
  public static final int PullToRefresh_ptrHeaderSubTextColor = 4;
  public static final int PullToRefresh_ptrHeaderTextAppearance = 11;
  public static final int PullToRefresh_ptrHeaderTextColor = 3;
  public static final int PullToRefresh_ptrListViewExtrasEnabled = 15;
  public static final int PullToRefresh_ptrMode = 5;
  public static final int PullToRefresh_ptrOverScroll = 10;
  public static final int PullToRefresh_ptrRefreshableViewBackground = 1;
  public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 16;
  public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 14;
  public static final int PullToRefresh_ptrShowIndicator = 6;
  public static final int PullToRefresh_ptrSubHeaderTextAppearance = 12;
  public static final int[] Rotate3dAnimation = { 2130772013, 2130772014, 2130772015, 2130772016, 2130772017 };
  public static final int Rotate3dAnimation_fromDeg = 1;
  public static final int Rotate3dAnimation_pivotX = 3;
  public static final int Rotate3dAnimation_pivotY = 4;
  public static final int Rotate3dAnimation_rollType = 0;
  public static final int Rotate3dAnimation_toDeg = 2;
  /**
   * 16843037 is the only platform id here and sorts first, so android_scaleType is 0 and the
   * custom attributes run from 1 to 5.
   */
  public static final int[] RoundedImageView = { 16843037, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997 };
  public static final int RoundedImageView_android_scaleType = 0;
  public static final int RoundedImageView_border_color = 3;
  public static final int RoundedImageView_border_width = 2;
  public static final int RoundedImageView_corner_radius = 1;
  public static final int RoundedImageView_mutate_background = 4;
  public static final int RoundedImageView_oval = 5;
  /**
   * 16842964 also appears in Market_CirclePageIndicator, at index 1 there and 0 here. An index is
   * only valid with its own array.
   */
  public static final int[] UnderlinePageIndicator = { 16842964, 2130772007, 2130772010, 2130772011, 2130772012 };
  public static final int UnderlinePageIndicator_android_background = 0;
  public static final int UnderlinePageIndicator_fadeDelay = 3;
  public static final int UnderlinePageIndicator_fadeLength = 4;
  public static final int UnderlinePageIndicator_fades = 2;
  public static final int UnderlinePageIndicator_selectedColor = 1;
  public static final int[] ViewPagerIndicator = { 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005 };
  public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
  public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
  public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
  public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
  public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
  public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
  /**
   * Single-attribute groups are still read through an array, with index 0.
   */
  public static final int[] dividertextview = { 2130772028 };
  public static final int dividertextview_divider = 0;
}
public static final class drawable {
    public static final int drawable_0009 = 0x7f020009;
    public static final int drawable_0010 = 0x7f020010;
    public static final int drawable_0032 = 0x7f020032;
    public static final int drawable_0038 = 0x7f020038;
    public static final int drawable_0043 = 0x7f020043;
    public static final int drawable_0044 = 0x7f020044;
    public static final int drawable_0049 = 0x7f020049;
    public static final int drawable_004b = 0x7f02004b;
    public static final int drawable_0059 = 0x7f020059;
    public static final int drawable_005a = 0x7f02005a;
    public static final int drawable_005b = 0x7f02005b;
    public static final int drawable_0062 = 0x7f020062;
    public static final int drawable_0065 = 0x7f020065;
    public static final int emotion_0070 = 0x7f020070;
    public static final int emotion_0071 = 0x7f020071;
    public static final int emotion_0072 = 0x7f020072;
    public static final int emotion_0073 = 0x7f020073;
    public static final int emotion_0074 = 0x7f020074;
    public static final int emotion_0075 = 0x7f020075;
    public static final int emotion_0076 = 0x7f020076;
    public static final int emotion_0077 = 0x7f020077;
    public static final int emotion_0079 = 0x7f020079;
    public static final int emotion_007a = 0x7f02007a;
    public static final int emotion_007b = 0x7f02007b;
    public static final int emotion_007c = 0x7f02007c;
    public static final int emotion_007e = 0x7f02007e;
    public static final int emotion_007f = 0x7f02007f;
    public static final int emotion_0080 = 0x7f020080;
    public static final int emotion_0081 = 0x7f020081;
    public static final int emotion_0082 = 0x7f020082;
    public static final int emotion_0083 = 0x7f020083;
    public static final int emotion_0084 = 0x7f020084;
    public static final int emotion_0085 = 0x7f020085;
    public static final int emotion_0086 = 0x7f020086;
    public static final int emotion_0087 = 0x7f020087;
    public static final int emotion_0088 = 0x7f020088;
    public static final int emotion_0089 = 0x7f020089;
    public static final int emotion_008a = 0x7f02008a;
    public static final int emotion_008b = 0x7f02008b;
    public static final int emotion_008c = 0x7f02008c;
    public static final int emotion_008d = 0x7f02008d;
    public static final int emotion_008e = 0x7f02008e;
    public static final int emotion_008f = 0x7f02008f;
    public static final int emotion_0090 = 0x7f020090;
    public static final int emotion_0093 = 0x7f020093;
    public static final int emotion_0094 = 0x7f020094;
    public static final int emotion_0095 = 0x7f020095;
    public static final int emotion_0096 = 0x7f020096;
    public static final int emotion_0097 = 0x7f020097;
    public static final int emotion_0098 = 0x7f020098;
    public static final int emotion_0099 = 0x7f020099;
    public static final int emotion_009a = 0x7f02009a;
    public static final int emotion_009b = 0x7f02009b;
    public static final int emotion_009c = 0x7f02009c;
    public static final int emotion_009d = 0x7f02009d;
    public static final int emotion_009e = 0x7f02009e;
    public static final int emotion_009f = 0x7f02009f;
    public static final int emotion_00a0 = 0x7f0200a0;
    public static final int emotion_00a1 = 0x7f0200a1;
    public static final int emotion_00a2 = 0x7f0200a2;
    public static final int emotion_00a3 = 0x7f0200a3;
    public static final int emotion_00a4 = 0x7f0200a4;
    public static final int emotion_00a5 = 0x7f0200a5;
    public static final int emotion_00a6 = 0x7f0200a6;
    public static final int emotion_00a7 = 0x7f0200a7;
    public static final int emotion_00a8 = 0x7f0200a8;
    public static final int emotion_00a9 = 0x7f0200a9;
    public static final int emotion_00aa = 0x7f0200aa;
    public static final int emotion_00ab = 0x7f0200ab;
    public static final int emotion_00ac = 0x7f0200ac;
    public static final int emotion_00ad = 0x7f0200ad;
    public static final int emotion_00ae = 0x7f0200ae;
    public static final int emotion_00af = 0x7f0200af;
    public static final int emotion_00b0 = 0x7f0200b0;
    public static final int emotion_00b1 = 0x7f0200b1;
    public static final int emotion_00b2 = 0x7f0200b2;
    public static final int emotion_00b3 = 0x7f0200b3;
    public static final int emotion_00b4 = 0x7f0200b4;
    public static final int emotion_00bc = 0x7f0200bc;
    public static final int emotion_00bd = 0x7f0200bd;
    public static final int emotion_00be = 0x7f0200be;
    public static final int emotion_00bf = 0x7f0200bf;
    public static final int emotion_00c0 = 0x7f0200c0;
    public static final int emotion_00c1 = 0x7f0200c1;
    public static final int emotion_00c2 = 0x7f0200c2;
    public static final int emotion_00c3 = 0x7f0200c3;
    public static final int emotion_00c4 = 0x7f0200c4;
    public static final int emotion_00c5 = 0x7f0200c5;
    public static final int emotion_00c6 = 0x7f0200c6;
    public static final int emotion_00c7 = 0x7f0200c7;
    public static final int emotion_00c8 = 0x7f0200c8;
    public static final int emotion_00c9 = 0x7f0200c9;
    public static final int emotion_00ca = 0x7f0200ca;
    public static final int emotion_00cb = 0x7f0200cb;
    public static final int emotion_00cc = 0x7f0200cc;
    public static final int emotion_00cd = 0x7f0200cd;
    public static final int emotion_00ce = 0x7f0200ce;
    public static final int emotion_00cf = 0x7f0200cf;
    public static final int emotion_00d0 = 0x7f0200d0;
    public static final int emotion_00d1 = 0x7f0200d1;
    public static final int emotion_00d2 = 0x7f0200d2;
    public static final int emotion_00d3 = 0x7f0200d3;
    public static final int emotion_00d4 = 0x7f0200d4;
    public static final int emotion_00d5 = 0x7f0200d5;
    public static final int emotion_00d6 = 0x7f0200d6;
    public static final int emotion_00d7 = 0x7f0200d7;
    public static final int emotion_00d8 = 0x7f0200d8;
    public static final int emotion_00d9 = 0x7f0200d9;
    public static final int emotion_00da = 0x7f0200da;
    public static final int emotion_00db = 0x7f0200db;
    public static final int emotion_00dc = 0x7f0200dc;
    public static final int emotion_00dd = 0x7f0200dd;
    public static final int emotion_00de = 0x7f0200de;
    public static final int emotion_00df = 0x7f0200df;
    public static final int emotion_00e0 = 0x7f0200e0;
    public static final int emotion_00e1 = 0x7f0200e1;
    public static final int emotion_00e2 = 0x7f0200e2;
    public static final int emotion_00e3 = 0x7f0200e3;
    public static final int emotion_00e4 = 0x7f0200e4;
    public static final int emotion_00e5 = 0x7f0200e5;
    public static final int emotion_00e6 = 0x7f0200e6;
    public static final int emotion_00e7 = 0x7f0200e7;
    public static final int emotion_00e8 = 0x7f0200e8;
    public static final int emotion_00e9 = 0x7f0200e9;
    public static final int emotion_00ea = 0x7f0200ea;
    public static final int emotion_00eb = 0x7f0200eb;
    public static final int emotion_00ec = 0x7f0200ec;
    public static final int emotion_00ed = 0x7f0200ed;
    public static final int emotion_00ee = 0x7f0200ee;
    public static final int emotion_00ef = 0x7f0200ef;
    public static final int emotion_00f0 = 0x7f0200f0;
    public static final int emotion_00f1 = 0x7f0200f1;
    public static final int emotion_00f2 = 0x7f0200f2;
    public static final int emotion_00f3 = 0x7f0200f3;
    public static final int emotion_00f4 = 0x7f0200f4;
    public static final int emotion_00f5 = 0x7f0200f5;
    public static final int emotion_00f6 = 0x7f0200f6;
    public static final int emotion_00f7 = 0x7f0200f7;
    public static final int emotion_00f8 = 0x7f0200f8;
    public static final int emotion_00f9 = 0x7f0200f9;
    public static final int emotion_00fa = 0x7f0200fa;
    public static final int emotion_00fb = 0x7f0200fb;
    public static final int emotion_00fc = 0x7f0200fc;
    public static final int emotion_00fd = 0x7f0200fd;
    public static final int emotion_00fe = 0x7f0200fe;
    public static final int emotion_00ff = 0x7f0200ff;
    public static final int emotion_0100 = 0x7f020100;
    public static final int emotion_0101 = 0x7f020101;
    public static final int emotion_0102 = 0x7f020102;
    public static final int emotion_0103 = 0x7f020103;
    public static final int emotion_0104 = 0x7f020104;
    public static final int emotion_0105 = 0x7f020105;
    public static final int emotion_0106 = 0x7f020106;
    public static final int emotion_0107 = 0x7f020107;
    public static final int emotion_0108 = 0x7f020108;
    public static final int emotion_0109 = 0x7f020109;
    public static final int emotion_010a = 0x7f02010a;
    public static final int emotion_010b = 0x7f02010b;
    public static final int emotion_010c = 0x7f02010c;
    public static final int emotion_010d = 0x7f02010d;
    public static final int drawable_0116 = 0x7f020116;
    public static final int drawable_0117 = 0x7f020117;
    public static final int emotion_0123 = 0x7f020123;
    public static final int emotion_0124 = 0x7f020124;
    public static final int emotion_0125 = 0x7f020125;
    public static final int drawable_012c = 0x7f02012c;
    public static final int emotion_0132 = 0x7f020132;
    public static final int emotion_0133 = 0x7f020133;
    public static final int emotion_0134 = 0x7f020134;
    public static final int emotion_0135 = 0x7f020135;
    public static final int emotion_0136 = 0x7f020136;
    public static final int emotion_0137 = 0x7f020137;
    public static final int emotion_0138 = 0x7f020138;
    public static final int emotion_0139 = 0x7f020139;
    public static final int emotion_013a = 0x7f02013a;
    public static final int emotion_013b = 0x7f02013b;
    public static final int emotion_013c = 0x7f02013c;
    public static final int emotion_013d = 0x7f02013d;
    public static final int emotion_013e = 0x7f02013e;
    public static final int emotion_013f = 0x7f02013f;
    public static final int emotion_0140 = 0x7f020140;
    public static final int emotion_0141 = 0x7f020141;
    public static final int emotion_0142 = 0x7f020142;
    public static final int emotion_0143 = 0x7f020143;
    public static final int emotion_0144 = 0x7f020144;
    public static final int emotion_0145 = 0x7f020145;
    public static final int emotion_0146 = 0x7f020146;
    public static final int emotion_0147 = 0x7f020147;
    public static final int emotion_0148 = 0x7f020148;
    public static final int emotion_0149 = 0x7f020149;
    public static final int emotion_014a = 0x7f02014a;
    public static final int emotion_014b = 0x7f02014b;
    public static final int emotion_014c = 0x7f02014c;
    public static final int emotion_014d = 0x7f02014d;
    public static final int emotion_014e = 0x7f02014e;
    public static final int emotion_014f = 0x7f02014f;
    public static final int emotion_0151 = 0x7f020151;
    public static final int emotion_0152 = 0x7f020152;
    public static final int emotion_0153 = 0x7f020153;
    public static final int emotion_0154 = 0x7f020154;
    public static final int emotion_0155 = 0x7f020155;
    public static final int emotion_0156 = 0x7f020156;
    public static final int emotion_0157 = 0x7f020157;
    public static final int emotion_0158 = 0x7f020158;
    public static final int emotion_0159 = 0x7f020159;
    public static final int emotion_015a = 0x7f02015a;
    public static final int emotion_015b = 0x7f02015b;
    public static final int emotion_015c = 0x7f02015c;
    public static final int emotion_015d = 0x7f02015d;
    public static final int emotion_015e = 0x7f02015e;
    public static final int emotion_015f = 0x7f02015f;
    public static final int emotion_0160 = 0x7f020160;
    public static final int emotion_0161 = 0x7f020161;
    public static final int emotion_0162 = 0x7f020162;
    public static final int emotion_0163 = 0x7f020163;
    public static final int emotion_0164 = 0x7f020164;
    public static final int emotion_0165 = 0x7f020165;
    public static final int emotion_0166 = 0x7f020166;
    public static final int emotion_0167 = 0x7f020167;
    public static final int emotion_0168 = 0x7f020168;
    public static final int emotion_0169 = 0x7f020169;
    public static final int emotion_016a = 0x7f02016a;
    public static final int emotion_016b = 0x7f02016b;
    public static final int emotion_016c = 0x7f02016c;
    public static final int emotion_016d = 0x7f02016d;
    public static final int emotion_016e = 0x7f02016e;
    public static final int emotion_016f = 0x7f02016f;
    public static final int emotion_0170 = 0x7f020170;
    public static final int emotion_0171 = 0x7f020171;
    public static final int emotion_0172 = 0x7f020172;
    public static final int emotion_0173 = 0x7f020173;
    public static final int emotion_0174 = 0x7f020174;
    public static final int emotion_0175 = 0x7f020175;
    public static final int emotion_0176 = 0x7f020176;
    public static final int emotion_0177 = 0x7f020177;
    public static final int emotion_0178 = 0x7f020178;
    public static final int emotion_0179 = 0x7f020179;
    public static final int emotion_017a = 0x7f02017a;
    public static final int emotion_017b = 0x7f02017b;
    public static final int emotion_017c = 0x7f02017c;
    public static final int emotion_017d = 0x7f02017d;
    public static final int emotion_017e = 0x7f02017e;
    public static final int emotion_017f = 0x7f02017f;
    public static final int emotion_0180 = 0x7f020180;
    public static final int emotion_0181 = 0x7f020181;
    public static final int emotion_0182 = 0x7f020182;
    public static final int emotion_0183 = 0x7f020183;
    public static final int emotion_0184 = 0x7f020184;
    public static final int emotion_0185 = 0x7f020185;
    public static final int emotion_0186 = 0x7f020186;
    public static final int emotion_0187 = 0x7f020187;
    public static final int emotion_0188 = 0x7f020188;
    public static final int emotion_0189 = 0x7f020189;
    public static final int emotion_018a = 0x7f02018a;
    public static final int emotion_018b = 0x7f02018b;
    public static final int emotion_018c = 0x7f02018c;
    public static final int emotion_018d = 0x7f02018d;
    public static final int emotion_018e = 0x7f02018e;
    public static final int emotion_018f = 0x7f02018f;
    public static final int emotion_0190 = 0x7f020190;
    public static final int emotion_0191 = 0x7f020191;
    public static final int emotion_0192 = 0x7f020192;
    public static final int emotion_0193 = 0x7f020193;
    public static final int emotion_0194 = 0x7f020194;
    public static final int emotion_0195 = 0x7f020195;
    public static final int emotion_0196 = 0x7f020196;
    public static final int emotion_0197 = 0x7f020197;
    public static final int emotion_0198 = 0x7f020198;
    public static final int emotion_0199 = 0x7f020199;
    public static final int emotion_019a = 0x7f02019a;
    public static final int emotion_019b = 0x7f02019b;
    public static final int emotion_019c = 0x7f02019c;
    public static final int emotion_019d = 0x7f02019d;
    public static final int emotion_019e = 0x7f02019e;
    public static final int emotion_019f = 0x7f02019f;
    public static final int emotion_01a0 = 0x7f0201a0;
    public static final int emotion_01a1 = 0x7f0201a1;
    public static final int emotion_01a2 = 0x7f0201a2;
    public static final int emotion_01a3 = 0x7f0201a3;
    public static final int emotion_01a4 = 0x7f0201a4;
    public static final int emotion_01a5 = 0x7f0201a5;
    public static final int emotion_01a6 = 0x7f0201a6;
    public static final int emotion_01a7 = 0x7f0201a7;
    public static final int emotion_01a8 = 0x7f0201a8;
    public static final int emotion_01a9 = 0x7f0201a9;
    public static final int emotion_01aa = 0x7f0201aa;
    public static final int emotion_01ab = 0x7f0201ab;
    public static final int emotion_01ac = 0x7f0201ac;
    public static final int emotion_01ad = 0x7f0201ad;
    public static final int emotion_01ae = 0x7f0201ae;
    public static final int emotion_01af = 0x7f0201af;
    public static final int emotion_01b0 = 0x7f0201b0;
    public static final int emotion_01b1 = 0x7f0201b1;
    public static final int emotion_01b2 = 0x7f0201b2;
    public static final int emotion_01b3 = 0x7f0201b3;
    public static final int emotion_01b4 = 0x7f0201b4;
    public static final int emotion_01b5 = 0x7f0201b5;
    public static final int emotion_01b6 = 0x7f0201b6;
    public static final int emotion_01b7 = 0x7f0201b7;
    public static final int drawable_01cb = 0x7f0201cb;
    public static final int emotion_01d2 = 0x7f0201d2;
    public static final int emotion_01d3 = 0x7f0201d3;
    public static final int emotion_01d4 = 0x7f0201d4;
    public static final int emotion_01d5 = 0x7f0201d5;
    public static final int emotion_01d6 = 0x7f0201d6;
    public static final int emotion_01d7 = 0x7f0201d7;
    public static final int emotion_01d8 = 0x7f0201d8;
    public static final int emotion_01d9 = 0x7f0201d9;
    public static final int emotion_01da = 0x7f0201da;
    public static final int emotion_01db = 0x7f0201db;
    public static final int emotion_01dc = 0x7f0201dc;
    public static final int emotion_01dd = 0x7f0201dd;
    public static final int drawable_01ec = 0x7f0201ec;
    public static final int emotion_020d = 0x7f02020d;
    public static final int emotion_020e = 0x7f02020e;
    public static final int emotion_020f = 0x7f02020f;
    public static final int emotion_0247 = 0x7f020247;
    public static final int emotion_0248 = 0x7f020248;
    public static final int emotion_0249 = 0x7f020249;
    public static final int emotion_024a = 0x7f02024a;
    public static final int emotion_024b = 0x7f02024b;
    public static final int emotion_024c = 0x7f02024c;
    public static final int emotion_024d = 0x7f02024d;
    public static final int emotion_024e = 0x7f02024e;
    public static final int emotion_024f = 0x7f02024f;
    public static final int emotion_0250 = 0x7f020250;
    public static final int emotion_0251 = 0x7f020251;
    public static final int emotion_0252 = 0x7f020252;
    public static final int emotion_0253 = 0x7f020253;
    public static final int emotion_0254 = 0x7f020254;
    public static final int emotion_0255 = 0x7f020255;
    public static final int emotion_0256 = 0x7f020256;
    public static final int emotion_0257 = 0x7f020257;
    public static final int emotion_0258 = 0x7f020258;
    public static final int emotion_0259 = 0x7f020259;
    public static final int emotion_025a = 0x7f02025a;
    public static final int emotion_025b = 0x7f02025b;
    public static final int emotion_025c = 0x7f02025c;
    public static final int emotion_025d = 0x7f02025d;
    public static final int emotion_025e = 0x7f02025e;
    public static final int emotion_025f = 0x7f02025f;
    public static final int emotion_0260 = 0x7f020260;
    public static final int emotion_0261 = 0x7f020261;
    public static final int emotion_0262 = 0x7f020262;
    public static final int emotion_0263 = 0x7f020263;
    public static final int emotion_0264 = 0x7f020264;
    public static final int emotion_0265 = 0x7f020265;
    public static final int emotion_0266 = 0x7f020266;
    public static final int emotion_0267 = 0x7f020267;
    public static final int emotion_0268 = 0x7f020268;
    public static final int emotion_0269 = 0x7f020269;
    public static final int emotion_026a = 0x7f02026a;
    public static final int emotion_026b = 0x7f02026b;
    public static final int emotion_026c = 0x7f02026c;
    public static final int emotion_026d = 0x7f02026d;
    public static final int emotion_026e = 0x7f02026e;
    public static final int drawable_027b = 0x7f02027b;
    public static final int drawable_027f = 0x7f02027f;
    public static final int drawable_0286 = 0x7f020286;
    public static final int drawable_02a5 = 0x7f0202a5;
    public static final int drawable_02a6 = 0x7f0202a6;
    public static final int drawable_02a8 = 0x7f0202a8;
    public static final int emotion_02c6 = 0x7f0202c6;
    public static final int emotion_02c7 = 0x7f0202c7;
    public static final int emotion_02c8 = 0x7f0202c8;
    public static final int emotion_02c9 = 0x7f0202c9;
    public static final int emotion_02ca = 0x7f0202ca;
    public static final int emotion_02cb = 0x7f0202cb;
    public static final int emotion_02cc = 0x7f0202cc;
    public static final int emotion_02cd = 0x7f0202cd;
    public static final int emotion_02ce = 0x7f0202ce;
    public static final int emotion_02cf = 0x7f0202cf;
    public static final int emotion_02d0 = 0x7f0202d0;
    public static final int emotion_02d1 = 0x7f0202d1;
    public static final int emotion_02d2 = 0x7f0202d2;
    public static final int emotion_02d3 = 0x7f0202d3;
    public static final int emotion_02d4 = 0x7f0202d4;
    public static final int emotion_02d5 = 0x7f0202d5;
    public static final int emotion_02d6 = 0x7f0202d6;
    public static final int emotion_02d7 = 0x7f0202d7;
    public static final int emotion_02d8 = 0x7f0202d8;
    public static final int emotion_02d9 = 0x7f0202d9;
    public static final int emotion_02da = 0x7f0202da;
    public static final int emotion_02db = 0x7f0202db;
    public static final int emotion_02dc = 0x7f0202dc;
    public static final int emotion_02dd = 0x7f0202dd;
    public static final int emotion_02de = 0x7f0202de;
    public static final int emotion_02df = 0x7f0202df;
    public static final int drawable_0303 = 0x7f020303;
    public static final int drawable_0304 = 0x7f020304;
    public static final int drawable_0305 = 0x7f020305;
    public static final int drawable_0312 = 0x7f020312;
    public static final int drawable_0313 = 0x7f020313;
    public static final int drawable_0314 = 0x7f020314;
    public static final int drawable_0315 = 0x7f020315;
    public static final int drawable_0316 = 0x7f020316;
    public static final int drawable_0317 = 0x7f020317;
    public static final int drawable_0341 = 0x7f020341;
    public static final int drawable_0342 = 0x7f020342;
    public static final int emotion_0379 = 0x7f020379;
    public static final int emotion_037a = 0x7f02037a;
    public static final int emotion_037b = 0x7f02037b;
    public static final int emotion_037c = 0x7f02037c;
    public static final int emotion_037d = 0x7f02037d;
    public static final int emotion_037e = 0x7f02037e;
    public static final int emotion_037f = 0x7f02037f;
    public static final int emotion_0380 = 0x7f020380;
    public static final int emotion_0381 = 0x7f020381;
    public static final int emotion_0382 = 0x7f020382;
    public static final int app_image_default_bg = 0x7f020000;
    public static final int app_popularity_list_item_has_commented_bg = 0x7f020001;
    public static final int app_popularity_list_item_has_want_bg = 0x7f020002;
    public static final int app_popularity_list_item_send_comment = 0x7f020003;
    public static final int app_popularity_list_item_want_bg = 0x7f020004;
    public static final int background_default = 0x7f020005;
    public static final int border_csl = 0x7f020006;
    public static final int btn_checkbox_checked_shadow = 0x7f020007;
    public static final int btn_checkbox_focused_shadow = 0x7f020008;
    public static final int btn_emoticon_image = 0x7f02000a;
    public static final int btn_emotion_keyboard_del = 0x7f02000b;
    public static final int btn_emotion_keyboard_empty = 0x7f02000c;
    public static final int btn_keyboard = 0x7f02000d;
    public static final int btn_next = 0x7f02000e;
    public static final int btn_send = 0x7f02000f;
    public static final int btn_send_disabled = 0x7f020011;
    public static final int button_gold_small = 0x7f020012;
    public static final int button_white_small = 0x7f020013;
    public static final int cardVideoBtn = 0x7f020014;
    public static final int card_drawable_no_grap_horizontal = 0x7f020015;
    public static final int card_movie_review_avatar_default = 0x7f020016;
    public static final int check_not_public = 0x7f020017;
    public static final int choosed_bg = 0x7f020018;
    public static final int common_add_bg = 0x7f020019;
    public static final int common_loading_b = 0x7f02001a;
    public static final int common_loading_failed = 0x7f02001b;
    public static final int compose_pic_add_more = 0x7f02001c;
    public static final int compose_pic_bg = 0x7f02001d;
    public static final int content_default_icon_poster = 0x7f02001e;
    public static final int default_avatar = 0x7f02001f;
    public static final int default_avatar_preview = 0x7f020020;
    public static final int default_high_avatar = 0x7f020021;
    public static final int default_movie_image = 0x7f020022;
    public static final int default_place = 0x7f020023;
    public static final int default_place_error = 0x7f020024;
    public static final int default_post = 0x7f020025;
    public static final int default_poster = 0x7f020026;
    public static final int detail_poster_top_default = 0x7f020027;
    public static final int digit_eight = 0x7f020028;
    public static final int digit_five = 0x7f020029;
    public static final int digit_four = 0x7f02002a;
    public static final int digit_nine = 0x7f02002b;
    public static final int digit_one = 0x7f02002c;
    public static final int digit_seven = 0x7f02002d;
    public static final int digit_six = 0x7f02002e;
    public static final int digit_three = 0x7f02002f;
    public static final int digit_two = 0x7f020030;
    public static final int digit_zero = 0x7f020031;
    public static final int drawable_star_large_normal = 0x7f020033;
    public static final int drawable_star_pressed = 0x7f020034;
    public static final int drawable_star_small_normal = 0x7f020035;
    public static final int emotion_item_bg = 0x7f020036;
    public static final int emotion_tab_bg = 0x7f020037;
    public static final int emotion_tab_bg_middle = 0x7f020039;
    public static final int emotion_tab_bg_right = 0x7f02003a;
    public static final int events_banner_default = 0x7f02003b;
    public static final int f_bt_bg = 0x7f02003c;
    public static final int f_bt_bg_already_have = 0x7f02003d;
    public static final int film_recommend_edit_score = 0x7f02003e;
    public static final int film_recommend_edit_score_unclick = 0x7f02003f;
    public static final int film_recommend_edit_want = 0x7f020040;
    public static final int film_recommend_edit_want_unclick = 0x7f020041;
    public static final int h_arraw_down_normal = 0x7f020042;
    public static final int h_arraw_up_normal = 0x7f020045;
    public static final int h_line_divider = 0x7f020046;
    public static final int head_bg = 0x7f020047;
    public static final int ic_avatar_person = 0x7f020048;
    public static final int ic_button_like = 0x7f02004a;
    public static final int ic_button_liked = 0x7f02004c;
    public static final int ic_comment_send = 0x7f02004d;
    public static final int ic_comment_send_disable = 0x7f02004e;
    public static final int ic_desc_expand = 0x7f02004f;
    public static final int ic_desc_fold = 0x7f020050;
    public static final int ic_hot = 0x7f020051;
    public static final int ic_launcher = 0x7f020052;
    public static final int ic_movie_page_play_preview = 0x7f020053;
    public static final int ic_movie_page_want = 0x7f020054;
    public static final int ic_movie_page_wanted = 0x7f020055;
    public static final int ic_movie_review_both_follow = 0x7f020056;
    public static final int ic_movie_review_follow = 0x7f020057;
    public static final int ic_movie_review_followed = 0x7f020058;
    public static final int ic_notification_large = 0x7f02005c;
    public static final int ic_notification_small = 0x7f02005d;
    public static final int ic_notify_icon = 0x7f02005e;
    public static final int ic_pagelist_default = 0x7f02005f;
    public static final int ic_recommend = 0x7f020060;
    public static final int ic_small_collect_gray = 0x7f020061;
    public static final int ic_small_collect_yellow = 0x7f020063;
    public static final int ic_small_comment_gray = 0x7f020064;
    public static final int ic_small_comment_wihte = 0x7f020066;
    public static final int ic_toolbox_attitude_20 = 0x7f020067;
    public static final int ic_toolbox_attitude_20_normal = 0x7f020068;
    public static final int ic_wall_feed_like_normal = 0x7f020069;
    public static final int ic_wall_feed_liked = 0x7f02006a;
    public static final int icon_add_black = 0x7f02006b;
    public static final int icon_movie_rounded_error = 0x7f02006c;
    public static final int icon_pic_background = 0x7f02006d;
    public static final int icon_pic_select = 0x7f02006e;
    public static final int icon_pic_select_yes = 0x7f02006f;
    public static final int icon_rp = 0x7f020078;
    public static final int icon_search2 = 0x7f02007d;
    public static final int icon_want_off = 0x7f020091;
    public static final int icon_want_on = 0x7f020092;
    public static final int img_loading = 0x7f0200b5;
    public static final int immersive_arrow_bottom = 0x7f0200b6;
    public static final int immersive_arrow_top = 0x7f0200b7;
    public static final int large_score10_0 = 0x7f0200b8;
    public static final int large_score10_1 = 0x7f0200b9;
    public static final int large_score10_2 = 0x7f0200ba;
    public static final int large_score10_3 = 0x7f0200bb;
    public static final int large_score10_4 = 0x7f02010e;
    public static final int large_score10_5 = 0x7f02010f;
    public static final int large_score10_6 = 0x7f020110;
    public static final int large_score10_7 = 0x7f020111;
    public static final int large_score10_8 = 0x7f020112;
    public static final int large_score10_9 = 0x7f020113;
    public static final int large_score1_0 = 0x7f020114;
    public static final int large_score1_1 = 0x7f020115;
    public static final int large_score1_2 = 0x7f020118;
    public static final int large_score1_3 = 0x7f020119;
    public static final int large_score1_4 = 0x7f02011a;
    public static final int large_score1_5 = 0x7f02011b;
    public static final int large_score1_6 = 0x7f02011c;
    public static final int large_score1_7 = 0x7f02011d;
    public static final int large_score1_8 = 0x7f02011e;
    public static final int large_score1_9 = 0x7f02011f;
    public static final int like_off = 0x7f020120;
    public static final int like_on = 0x7f020121;
    public static final int list_item_badge_hot = 0x7f020122;
    public static final int list_item_badge_rec = 0x7f020126;
    public static final int logo_gudie4 = 0x7f020127;
    public static final int menu_icon_add = 0x7f020128;
    public static final int menu_icon_unwanttosee = 0x7f020129;
    public static final int menu_icon_wanttosee = 0x7f02012a;
    public static final int movie_calendar_heart = 0x7f02012b;
    public static final int movie_calendar_heart_faint = 0x7f02012d;
    public static final int movie_calendar_star = 0x7f02012e;
    public static final int movie_calendar_star_faint = 0x7f02012f;
    public static final int movie_comment_listsort_icon = 0x7f020130;
    public static final int movie_default_image_poster = 0x7f020131;
    public static final int movie_default_loading_poster = 0x7f020150;
    public static final int movie_default_loading_square = 0x7f0201b8;
    public static final int movie_default_pic = 0x7f0201b9;
    public static final int movie_default_small_pic = 0x7f0201ba;
    public static final int movie_error_small_pic = 0x7f0201bb;
    public static final int movie_like_normal = 0x7f0201bc;
    public static final int movie_like_selected = 0x7f0201bd;
    public static final int movie_menu_card_bg = 0x7f0201be;
    public static final int movie_post_pic_bg = 0x7f0201bf;
    public static final int movie_post_stage_photo01 = 0x7f0201c0;
    public static final int movie_post_stage_photo02 = 0x7f0201c1;
    public static final int movie_post_stage_photo03 = 0x7f0201c2;
    public static final int movie_post_stage_photo04 = 0x7f0201c3;
    public static final int movie_post_stage_photo05 = 0x7f0201c4;
    public static final int movie_post_stage_photo06 = 0x7f0201c5;
    public static final int movie_post_stage_photo07 = 0x7f0201c6;
    public static final int movie_post_stage_photo08 = 0x7f0201c7;
    public static final int movie_post_stage_photo09 = 0x7f0201c8;
    public static final int movie_post_stage_photo10 = 0x7f0201c9;
    public static final int movie_post_style_align_center = 0x7f0201ca;
    public static final int movie_post_style_align_left = 0x7f0201cc;
    public static final int movie_post_style_align_right = 0x7f0201cd;
    public static final int movie_post_style_bold_no = 0x7f0201ce;
    public static final int movie_post_style_bold_yes = 0x7f0201cf;
    public static final int movie_post_style_color_black = 0x7f0201d0;
    public static final int movie_post_style_color_white = 0x7f0201d1;
    public static final int movie_poster_top_mark_black = 0x7f0201de;
    public static final int movie_poster_top_mark_white = 0x7f0201df;
    public static final int movie_ranking_icon_heart_grey = 0x7f0201e0;
    public static final int movie_ranking_icon_heart_red = 0x7f0201e1;
    public static final int movie_rcmd_score_icon = 0x7f0201e2;
    public static final int movie_rcmd_userscore_icon = 0x7f0201e3;
    public static final int movie_rcmd_want_icon = 0x7f0201e4;
    public static final int movie_rcmd_wanted_icon = 0x7f0201e5;
    public static final int movie_small_star_high = 0x7f0201e6;
    public static final int movie_small_star_nor = 0x7f0201e7;
    public static final int movie_tab_right_manshoutao_icon = 0x7f0201e8;
    public static final int navigationbar_search_icon = 0x7f0201e9;
    public static final int new_post_cover = 0x7f0201ea;
    public static final int page_bg_repeat = 0x7f0201eb;
    public static final int pagelist_icon_blue = 0x7f0201ed;
    public static final int pagelist_icon_dayellow = 0x7f0201ee;
    public static final int pagelist_icon_f69 = 0x7f0201ef;
    public static final int pagelist_icon_green = 0x7f0201f0;
    public static final int pager_tab_bg = 0x7f0201f1;
    public static final int panel_background = 0x7f0201f2;
    public static final int photo_default_pic = 0x7f0201f3;
    public static final int pic_default = 0x7f0201f4;
    public static final int picture_unselected = 0x7f0201f5;
    public static final int pictures_selected = 0x7f0201f6;
    public static final int placeholder = 0x7f0201f7;
    public static final int poster_default_item = 0x7f0201f8;
    public static final int poster_mask = 0x7f0201f9;
    public static final int progress_bar_round = 0x7f0201fa;
    public static final int public_bar_emotion_btn_highlighted = 0x7f0201fb;
    public static final int public_bar_emotion_btn_normal = 0x7f0201fc;
    public static final int publisher_icon_emoji = 0x7f0201fd;
    public static final int publisher_icon_emoji_focus = 0x7f0201fe;
    public static final int score100_0 = 0x7f0201ff;
    public static final int score100_1 = 0x7f020200;
    public static final int score100_10 = 0x7f020201;
    public static final int score100_2 = 0x7f020202;
    public static final int score100_3 = 0x7f020203;
    public static final int score100_4 = 0x7f020204;
    public static final int score100_5 = 0x7f020205;
    public static final int score100_6 = 0x7f020206;
    public static final int score100_7 = 0x7f020207;
    public static final int score100_8 = 0x7f020208;
    public static final int score100_9 = 0x7f020209;
    public static final int score10_0 = 0x7f02020a;
    public static final int score10_1 = 0x7f02020b;
    public static final int score10_2 = 0x7f02020c;
    public static final int score10_3 = 0x7f020210;
    public static final int score10_4 = 0x7f020211;
    public static final int score10_5 = 0x7f020212;
    public static final int score10_6 = 0x7f020213;
    public static final int score10_7 = 0x7f020214;
    public static final int score10_8 = 0x7f020215;
    public static final int score10_9 = 0x7f020216;
    public static final int screening_storage_normal = 0x7f020217;
    public static final int screening_storage_press = 0x7f020218;
    public static final int select_bg = 0x7f020219;
    public static final int send_btn_bg = 0x7f02021a;
    public static final int small_pic_default = 0x7f02021b;
    public static final int small_pic_err_default = 0x7f02021c;
    public static final int waterfall_button_completed_forefront = 0x7f02021d;
    public static final int weibomovie_my_icon_head_default = 0x7f02021e;
}
public static final class layout {
    public static final int layout_0001 = 0x7f030001;
    public static final int layout_0009 = 0x7f030009;
    public static final int layout_0010 = 0x7f030010;
    public static final int layout_0018 = 0x7f030018;
    public static final int layout_001e = 0x7f03001e;
    public static final int layout_001f = 0x7f03001f;
    public static final int layout_0020 = 0x7f030020;
    public static final int layout_0023 = 0x7f030023;
    public static final int layout_0024 = 0x7f030024;
    public static final int layout_0048 = 0x7f030048;
    public static final int layout_0049 = 0x7f030049;
    public static final int layout_0053 = 0x7f030053;
    public static final int layout_0054 = 0x7f030054;
    public static final int layout_0055 = 0x7f030055;
    public static final int layout_0059 = 0x7f030059;
    public static final int layout_005a = 0x7f03005a;
    public static final int layout_0063 = 0x7f030063;
    public static final int layout_0064 = 0x7f030064;
    public static final int layout_0066 = 0x7f030066;
    public static final int layout_0067 = 0x7f030067;
    public static final int layout_0069 = 0x7f030069;
    public static final int layout_006a = 0x7f03006a;
    public static final int layout_0074 = 0x7f030074;
    public static final int layout_0088 = 0x7f030088;
    public static final int layout_008d = 0x7f03008d;
    public static final int layout_008f = 0x7f03008f;
    public static final int layout_00bc = 0x7f0300bc;
    public static final int layout_00be = 0x7f0300be;
    public static final int layout_00d3 = 0x7f0300d3;
    public static final int layout_00d4 = 0x7f0300d4;
    public static final int layout_00d5 = 0x7f0300d5;
    public static final int layout_00d9 = 0x7f0300d9;
    public static final int layout_00da = 0x7f0300da;
    public static final int layout_00db = 0x7f0300db;
    public static final int layout_00dc = 0x7f0300dc;
    public static final int layout_00dd = 0x7f0300dd;
    public static final int layout_00de = 0x7f0300de;
    public static final int layout_00df = 0x7f0300df;
    public static final int layout_00e0 = 0x7f0300e0;
    public static final int layout_00e3 = 0x7f0300e3;
    public static final int layout_00e5 = 0x7f0300e5;
    public static final int layout_00f0 = 0x7f0300f0;
    public static final int layout_00f2 = 0x7f0300f2;
    public static final int layout_00f9 = 0x7f0300f9;
    public static final int layout_00fb = 0x7f0300fb;
    public static final int act_choose_movie_screening = 0x7f030000;
    public static final int act_search_movie_result = 0x7f030002;
    public static final int activity_about = 0x7f030003;
    public static final int activity_album = 0x7f030004;
    public static final int activity_buy_ticket = 0x7f030005;
    public static final int activity_commentshare = 0x7f030006;
    public static final int activity_expert_seelist_acticity = 0x7f030007;
    public static final int activity_hot_search = 0x7f030008;
    public static final int activity_image_pager = 0x7f03000a;
    public static final int activity_movie_list_mine = 0x7f03000b;
    public static final int activity_movie_post_list = 0x7f03000c;
    public static final int activity_movie_search_layout = 0x7f03000d;
    public static final int activity_movie_see_list = 0x7f03000e;
    public static final int activity_movielist_recommend = 0x7f03000f;
    public static final int activity_movielist_square = 0x7f030011;
    public static final int activity_movielist_viewer = 0x7f030012;
    public static final int activity_moviepost = 0x7f030013;
    public static final int activity_moviepost_poster_layout1_line1 = 0x7f030014;
    public static final int activity_moviepost_text_verticaltext = 0x7f030015;
    public static final int activity_news = 0x7f030016;
    public static final int activity_post = 0x7f030017;
    public static final int activity_post_edit = 0x7f030019;
    public static final int activity_profile_base_original = 0x7f03001a;
    public static final int activity_select_photos = 0x7f03001b;
    public static final int activity_sendcomment = 0x7f03001c;
    public static final int activity_sharemovie = 0x7f03001d;
    public static final int avatar_cancel_selected_bar = 0x7f030021;
    public static final int calendar_fragment = 0x7f030022;
    public static final int calendar_item_header = 0x7f030025;
    public static final int calendar_menu = 0x7f030026;
    public static final int card_friend_collection = 0x7f030027;
    public static final int card_friend_refresh = 0x7f030028;
    public static final int card_movie_rank_all = 0x7f030029;
    public static final int card_movie_rank_search_record = 0x7f03002a;
    public static final int card_page_creator_list = 0x7f03002b;
    public static final int card_page_photolist = 0x7f03002c;
    public static final int card_page_trailer_movie = 0x7f03002d;
    public static final int card_photo = 0x7f03002e;
    public static final int card_text_layout = 0x7f03002f;
    public static final int creator_item = 0x7f030030;
    public static final int creator_view = 0x7f030031;
    public static final int edit_insert_pic_cell = 0x7f030032;
    public static final int emotion_grid_view = 0x7f030033;
    public static final int emotion_panel = 0x7f030034;
    public static final int emotion_panel_pager = 0x7f030035;
    public static final int emotion_test_activity = 0x7f030036;
    public static final int expert_seelist_header = 0x7f030037;
    public static final int fragment_base_rank = 0x7f030038;
    public static final int fragment_card = 0x7f030039;
    public static final int fragment_header = 0x7f03003a;
    public static final int fragment_inner_browser = 0x7f03003b;
    public static final int fragment_market_list = 0x7f03003c;
    public static final int fragment_mine = 0x7f03003d;
    public static final int fragment_mine_list = 0x7f03003e;
    public static final int fragment_movie_rank_hot = 0x7f03003f;
    public static final int fragment_movie_review_detail = 0x7f030040;
    public static final int fragment_movie_review_newest = 0x7f030041;
    public static final int fragment_movie_review_ugc = 0x7f030042;
    public static final int fragment_nowshowing_movie = 0x7f030043;
    public static final int fragment_select_photos_moviepics = 0x7f030044;
    public static final int grid_share_item = 0x7f030045;
    public static final int head_view = 0x7f030046;
    public static final int home_movielist_search_bar = 0x7f030047;
    public static final int initial_letter_layout = 0x7f03004a;
    public static final int item_gridview_image = 0x7f03004b;
    public static final int item_list_f1 = 0x7f03004c;
    public static final int item_list_f2 = 0x7f03004d;
    public static final int item_movie_card = 0x7f03004e;
    public static final int item_movie_menu = 0x7f03004f;
    public static final int item_movie_menu_header = 0x7f030050;
    public static final int item_movie_rank = 0x7f030051;
    public static final int item_pagelist_square = 0x7f030052;
    public static final int item_poster_advance_notice = 0x7f030056;
    public static final int item_poster_hot = 0x7f030057;
    public static final int item_recycle_footer = 0x7f030058;
    public static final int layout_actor_information_item = 0x7f03005b;
    public static final int layout_choose_movie_screening_option_item = 0x7f03005c;
    public static final int layout_post_text_bottom = 0x7f03005d;
    public static final int layout_post_text_right = 0x7f03005e;
    public static final int layout_profile_film_section = 0x7f03005f;
    public static final int layout_stage_list_header = 0x7f030060;
    public static final int list_item_market = 0x7f030061;
    public static final int listitem_pic_select = 0x7f030062;
    public static final int loading_view = 0x7f030065;
    public static final int measured_text = 0x7f030068;
    public static final int mine_fragment = 0x7f03006b;
    public static final int mine_show_header_calendar = 0x7f03006c;
    public static final int movie_activity_fragment_movie_review_list = 0x7f03006d;
    public static final int movie_calendar_card = 0x7f03006e;
    public static final int movie_calendar_info = 0x7f03006f;
    public static final int movie_calendar_section = 0x7f030070;
    public static final int movie_calendar_section_item = 0x7f030071;
    public static final int movie_card_movie_review_b_pic = 0x7f030072;
    public static final int movie_card_view = 0x7f030073;
    public static final int movie_column_list_item_sublist = 0x7f030075;
    public static final int movie_goods_photo_item = 0x7f030076;
    public static final int movie_list = 0x7f030077;
    public static final int movie_list_search_recommend_vertical_item = 0x7f030078;
    public static final int movie_menu_card_view = 0x7f030079;
    public static final int movie_menu_first_dialog = 0x7f03007a;
    public static final int movie_menu_grid_footer = 0x7f03007b;
    public static final int movie_menu_grid_header = 0x7f03007c;
    public static final int movie_menu_grid_item = 0x7f03007d;
    public static final int movie_piclist_gridview_item = 0x7f03007e;
    public static final int movie_poster_style = 0x7f03007f;
    public static final int movie_poster_style_header = 0x7f030080;
    public static final int movie_poster_text = 0x7f030081;
    public static final int movie_poster_text_footer = 0x7f030082;
    public static final int movie_poster_text_header = 0x7f030083;
    public static final int movie_poster_text_item = 0x7f030084;
    public static final int movie_rank_item = 0x7f030085;
    public static final int movie_rank_item_3 = 0x7f030086;
    public static final int movie_rank_item_view = 0x7f030087;
    public static final int movie_review_card_view6 = 0x7f030089;
    public static final int movie_review_card_view7 = 0x7f03008a;
    public static final int movie_review_comment_card_view = 0x7f03008b;
    public static final int movie_video_item_layout = 0x7f03008c;
    public static final int moviemenucreate_main_layout = 0x7f03008e;
    public static final int moviereviewdetail_header = 0x7f030090;
    public static final int moviereviewdetailactivity = 0x7f030091;
    public static final int moviesquare_list_item = 0x7f030092;
    public static final int notify_view = 0x7f030093;
    public static final int notify_view_custom_icon = 0x7f030094;
    public static final int page_movielist_item = 0x7f030095;
    public static final int photo_gallery_item = 0x7f030096;
    public static final int plain_text = 0x7f030097;
    public static final int pool_movie_review = 0x7f030098;
    public static final int profile_film_item = 0x7f030099;
    public static final int profile_film_year_item = 0x7f03009a;
    public static final int profile_list_header = 0x7f03009b;
    public static final int qrcode_dialog = 0x7f03009c;
    public static final int release_head_view = 0x7f03009d;
    public static final int relevant_movie_item = 0x7f03009e;
    public static final int review_add_photo_gridview_item = 0x7f03009f;
    public static final int settings = 0x7f0300a0;
    public static final int share_movie_calendar = 0x7f0300a1;
    public static final int share_weibo_popup_window = 0x7f0300a2;
    public static final int square_list_header_layout = 0x7f0300a3;
    public static final int toast = 0x7f0300a4;
    public static final int two_line_text_layout = 0x7f0300a5;
    public static final int vertical_text_2 = 0x7f0300a6;
    public static final int view_notification_five = 0x7f0300a7;
    public static final int view_notification_four = 0x7f0300a8;
    public static final int watch_group_tab_item_layout = 0x7f0300a9;
    public static final int web_grid_item = 0x7f0300aa;
    public static final int weibo_detail_emptyhint_view = 0x7f0300ab;
    public static final int widget_photo_item = 0x7f0300ac;
    public static final int app_download_notification = 0x7f030e80;
    public static final int activity_movielist_all = 0x7f030e83;
    public static final int activity_main = 0x7f0300ad;
    public static final int activity_guide = 0x7f0300ae;
    public static final int activity_inner_browser = 0x7f0300af;
    public static final int emotion_panel_view = 0x7f0300b0;
    public static final int emotion_panel_pager_view = 0x7f0300b1;
    public static final int fragment_post_top = 0x7f0300b2;
    public static final int fragment_post_bottom = 0x7f0300b3;
    public static final int activity_movie_post_images = 0x7f0300b4;
    public static final int emotion_panel_share = 0x7f0300b5;
    public static final int emotion_panel_calendar = 0x7f0300b6;
    public static final int activity_movie_create = 0x7f0300b7;
    public static final int activity_movie_menu = 0x7f0300b8;
    public static final int activity_film_gallery = 0x7f0300b9;
    public static final int item_movie_list = 0x7f0300ba;
}
public static final class string {
    public static final int pull_to_refresh_pull_label = 0x7f090009;
    public static final int pull_to_refresh_release_label = 0x7f09000a;
    public static final int pull_to_refresh_refreshing_label = 0x7f09000b;
    public static final int share_image_load_failed = 0x7f09003d;
    public static final int load_failed_tap_retry = 0x7f09008d;
    public static final int weixin_not_installed = 0x7f0900a3;
    public static final int qq_not_installed = 0x7f0900a4;
    public static final int add_cinema_operator = 0x7f090000;
    public static final int app_name = 0x7f090001;
    public static final int cancel = 0x7f090002;
    public static final int empty_tip = 0x7f090003;
    public static final int error_net = 0x7f090004;
    public static final int exit_edit_movie_comment = 0x7f090005;
    public static final int like = 0x7f090006;
    public static final int load_failed_retry = 0x7f090007;
    public static final int loading = 0x7f090008;
    public static final int loading_more = 0x7f09000c;
    public static final int mine_name_for_unlog = 0x7f09000d;
    public static final int mine_not_login = 0x7f09000e;
    public static final int mine_weibo_login = 0x7f09000f;
    public static final int movie_like_image_text = 0x7f090010;
    public static final int movie_no_rank_data = 0x7f090011;
    public static final int movie_rec_no_net = 0x7f090012;
    public static final int movie_tab_square = 0x7f090013;
    public static final int movie_weibo_post_fail = 0x7f090014;
    public static final int movie_weibo_post_success = 0x7f090015;
    public static final int no_more = 0x7f090016;
    public static final int ok = 0x7f090017;
    public static final int prepare_share_image = 0x7f090018;
    public static final int products_sell_number = 0x7f090019;
    public static final int profile_have_seen = 0x7f09001a;
    public static final int profile_want_see = 0x7f09001b;
    public static final int qq_not_install = 0x7f09001c;
    public static final int sending = 0x7f09001d;
    public static final int sending_tip = 0x7f09001e;
    public static final int share_calendar_prompt = 0x7f09001f;
    public static final int share_cancel = 0x7f090020;
    public static final int share_failed = 0x7f090021;
    public static final int share_load_error = 0x7f090022;
    public static final int share_ready = 0x7f090023;
    public static final int share_succeed = 0x7f090024;
    public static final int ticket_galley_permission_message = 0x7f090025;
    public static final int ticket_galley_permission_title = 0x7f090026;
    public static final int ticket_solve = 0x7f090027;
    public static final int twitter_get_share_info = 0x7f090028;
    public static final int twitter_qq_not_installed = 0x7f090029;
    public static final int twitter_repeat_share = 0x7f09002a;
    public static final int twitter_weixin_not_installed = 0x7f09002b;
    public static final int wx_not_install = 0x7f09002c;
}
}
