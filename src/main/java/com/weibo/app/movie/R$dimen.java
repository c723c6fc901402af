package com.weibo.app.movie;

/**
 * Dimension resource IDs, type byte 0x08. Some values are written in decimal and some in hex, but
 * both use the same layout. For example, 2131230720 is 0x7f080000 (entry 0), and
 * movie_title_height's 2131230742 is 0x7f080016, one below movie_title_new_height at 0x7f080017.
 */
public final class R$dimen {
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
}
