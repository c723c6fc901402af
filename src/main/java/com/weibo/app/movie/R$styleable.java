package com.weibo.app.movie;

/**
 * Attribute id arrays and the index constants that select from them. A TypedArray read with one of
 * these arrays returns values in the order of the array, so each index constant must give the
 * position of its attribute there.
 */
public final class R$styleable
{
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
  public static final int[] MarginRatingBar = { 2130772029 };
  public static final int MarginRatingBar_light = 0;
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
