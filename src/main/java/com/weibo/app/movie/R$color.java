package com.weibo.app.movie;

/**
 * Colors use in application
 *
 */
public final class R$color {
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
}
