package com.weibo.app.movie;

/**
 * Each field is a public static final int set from an integer literal, so javac treats it as a
 * compile-time constant. The number is copied into every class that reads the field, and a class
 * compiled against an old value keeps that value until it is recompiled. The same property lets
 * these fields appear as case labels in a switch. There are 973 fields, and every value lies
 * between 2131099648 and 2131100620. Since 2131100620 − 2131099648 = 972, that span holds exactly
 * 973 integers, as many as there are fields.
 */
public final class R$id
{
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
}
