package com.weibo.app.movie;

/**
 * Style resource ids, one int per style name. Each value must match the id of the same style in
 * the packaged resource table. If a number is changed here alone, the app points at a different
 * style or at none.
 */
public final class R$style
{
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
}
