package com.google.android.gms.ads;

public final class R
{
  public static final class style
  {
    public static final int Theme_AppInvite_Preview = 2131231003;
    public static final int Theme_AppInvite_Preview_Base = 2131230756;
    public static final int Theme_IAPTheme = 2131231004;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131231014;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131231015;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131231016;
    public static final int WalletFragmentDefaultStyle = 2131231017;
  }
  
  public static final class string
  {
    public static final int accept = 2131099745;
    public static final int auth_google_play_services_client_facebook_display_name = 2131099749;
    public static final int auth_google_play_services_client_google_display_name = 2131099750;
    public static final int cast_notification_connected_message = 2131099751;
    public static final int cast_notification_connecting_message = 2131099752;
    public static final int cast_notification_disconnect = 2131099753;
    public static final int common_google_play_services_api_unavailable_text = 2131099688;
    public static final int common_google_play_services_enable_button = 2131099689;
    public static final int common_google_play_services_enable_text = 2131099690;
    public static final int common_google_play_services_enable_title = 2131099691;
    public static final int common_google_play_services_install_button = 2131099692;
    public static final int common_google_play_services_install_text_phone = 2131099693;
    public static final int common_google_play_services_install_text_tablet = 2131099694;
    public static final int common_google_play_services_install_title = 2131099695;
    public static final int common_google_play_services_invalid_account_text = 2131099696;
    public static final int common_google_play_services_invalid_account_title = 2131099697;
    public static final int common_google_play_services_network_error_text = 2131099698;
    public static final int common_google_play_services_network_error_title = 2131099699;
    public static final int common_google_play_services_notification_ticker = 2131099700;
    public static final int common_google_play_services_restricted_profile_text = 2131099701;
    public static final int common_google_play_services_restricted_profile_title = 2131099702;
    public static final int common_google_play_services_sign_in_failed_text = 2131099703;
    public static final int common_google_play_services_sign_in_failed_title = 2131099704;
    public static final int common_google_play_services_unknown_issue = 2131099705;
    public static final int common_google_play_services_unsupported_text = 2131099706;
    public static final int common_google_play_services_unsupported_title = 2131099707;
    public static final int common_google_play_services_update_button = 2131099708;
    public static final int common_google_play_services_update_text = 2131099709;
    public static final int common_google_play_services_update_title = 2131099710;
    public static final int common_google_play_services_updating_text = 2131099711;
    public static final int common_google_play_services_updating_title = 2131099712;
    public static final int common_google_play_services_wear_update_text = 2131099713;
    public static final int common_open_on_phone = 2131099714;
    public static final int common_signin_button_text = 2131099715;
    public static final int common_signin_button_text_long = 2131099716;
    public static final int create_calendar_message = 2131099755;
    public static final int create_calendar_title = 2131099756;
    public static final int decline = 2131099757;
    public static final int place_autocomplete_clear_button = 2131099728;
    public static final int place_autocomplete_search_hint = 2131099729;
    public static final int store_picture_message = 2131099768;
    public static final int store_picture_title = 2131099769;
    public static final int wallet_buy_button_place_holder = 2131099732;
  }
  
  
  public static final class raw
  {
    public static final int gtm_analytics = 2131034112;
  }
  
  public static final class layout
  {
    public static final int place_autocomplete_fragment = 2130903088;
    public static final int place_autocomplete_item_powered_by_google = 2130903089;
    public static final int place_autocomplete_item_prediction = 2130903090;
    public static final int place_autocomplete_progress = 2130903091;
  }
  
  public static final class integer
  {
    public static final int google_play_services_version = 2131492868;
  }
  
  public static final class id
  {
    public static final int adjust_height = 2131427370;
    public static final int adjust_width = 2131427371;
    public static final int android_pay = 2131427419;
    public static final int android_pay_dark = 2131427410;
    public static final int android_pay_light = 2131427411;
    public static final int android_pay_light_with_border = 2131427412;
    public static final int auto = 2131427389;
    public static final int book_now = 2131427403;
    public static final int buyButton = 2131427400;
    public static final int buy_now = 2131427404;
    public static final int buy_with = 2131427405;
    public static final int buy_with_google = 2131427406;
    public static final int cast_notification_id = 2131427332;
    public static final int classic = 2131427413;
    public static final int dark = 2131427390;
    public static final int donate_with = 2131427407;
    public static final int donate_with_google = 2131427408;
    public static final int google_wallet_classic = 2131427414;
    public static final int google_wallet_grayscale = 2131427415;
    public static final int google_wallet_monochrome = 2131427416;
    public static final int grayscale = 2131427417;
    public static final int holo_dark = 2131427394;
    public static final int holo_light = 2131427395;
    public static final int hybrid = 2131427372;
    public static final int icon_only = 2131427386;
    public static final int light = 2131427391;
    public static final int logo_only = 2131427409;
    public static final int match_parent = 2131427402;
    public static final int monochrome = 2131427418;
    public static final int none = 2131427349;
    public static final int normal = 2131427345;
    public static final int place_autocomplete_clear_button = 2131427521;
    public static final int place_autocomplete_powered_by_google = 2131427523;
    public static final int place_autocomplete_prediction_primary_text = 2131427525;
    public static final int place_autocomplete_prediction_secondary_text = 2131427526;
    public static final int place_autocomplete_progress = 2131427524;
    public static final int place_autocomplete_search_button = 2131427519;
    public static final int place_autocomplete_search_input = 2131427520;
    public static final int place_autocomplete_separator = 2131427522;
    public static final int production = 2131427396;
    public static final int sandbox = 2131427397;
    public static final int satellite = 2131427373;
    public static final int selectionDetails = 2131427401;
    public static final int slide = 2131427362;
    public static final int standard = 2131427387;
    public static final int strict_sandbox = 2131427398;
    public static final int terrain = 2131427374;
    public static final int test = 2131427399;
    public static final int wide = 2131427388;
    public static final int wrap_content = 2131427361;
  }
  
  public static final class drawable
  {
    public static final int cast_ic_notification_0 = 2130837588;
    public static final int cast_ic_notification_1 = 2130837589;
    public static final int cast_ic_notification_2 = 2130837590;
    public static final int cast_ic_notification_connecting = 2130837591;
    public static final int cast_ic_notification_on = 2130837592;
    public static final int common_full_open_on_phone = 2130837608;
    public static final int common_google_signin_btn_icon_dark = 2130837609;
    public static final int common_google_signin_btn_icon_dark_disabled = 2130837610;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837611;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837612;
    public static final int common_google_signin_btn_icon_dark_pressed = 2130837613;
    public static final int common_google_signin_btn_icon_light = 2130837614;
    public static final int common_google_signin_btn_icon_light_disabled = 2130837615;
    public static final int common_google_signin_btn_icon_light_focused = 2130837616;
    public static final int common_google_signin_btn_icon_light_normal = 2130837617;
    public static final int common_google_signin_btn_icon_light_pressed = 2130837618;
    public static final int common_google_signin_btn_text_dark = 2130837619;
    public static final int common_google_signin_btn_text_dark_disabled = 2130837620;
    public static final int common_google_signin_btn_text_dark_focused = 2130837621;
    public static final int common_google_signin_btn_text_dark_normal = 2130837622;
    public static final int common_google_signin_btn_text_dark_pressed = 2130837623;
    public static final int common_google_signin_btn_text_light = 2130837624;
    public static final int common_google_signin_btn_text_light_disabled = 2130837625;
    public static final int common_google_signin_btn_text_light_focused = 2130837626;
    public static final int common_google_signin_btn_text_light_normal = 2130837627;
    public static final int common_google_signin_btn_text_light_pressed = 2130837628;
    public static final int common_ic_googleplayservices = 2130837629;
    public static final int common_plus_signin_btn_icon_dark = 2130837630;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2130837631;
    public static final int common_plus_signin_btn_icon_dark_focused = 2130837632;
    public static final int common_plus_signin_btn_icon_dark_normal = 2130837633;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2130837634;
    public static final int common_plus_signin_btn_icon_light = 2130837635;
    public static final int common_plus_signin_btn_icon_light_disabled = 2130837636;
    public static final int common_plus_signin_btn_icon_light_focused = 2130837637;
    public static final int common_plus_signin_btn_icon_light_normal = 2130837638;
    public static final int common_plus_signin_btn_icon_light_pressed = 2130837639;
    public static final int common_plus_signin_btn_text_dark = 2130837640;
    public static final int common_plus_signin_btn_text_dark_disabled = 2130837641;
    public static final int common_plus_signin_btn_text_dark_focused = 2130837642;
    public static final int common_plus_signin_btn_text_dark_normal = 2130837643;
    public static final int common_plus_signin_btn_text_dark_pressed = 2130837644;
    public static final int common_plus_signin_btn_text_light = 2130837645;
    public static final int common_plus_signin_btn_text_light_disabled = 2130837646;
    public static final int common_plus_signin_btn_text_light_focused = 2130837647;
    public static final int common_plus_signin_btn_text_light_normal = 2130837648;
    public static final int common_plus_signin_btn_text_light_pressed = 2130837649;
    public static final int ic_plusone_medium_off_client = 2130837671;
    public static final int ic_plusone_small_off_client = 2130837672;
    public static final int ic_plusone_standard_off_client = 2130837673;
    public static final int ic_plusone_tall_off_client = 2130837674;
    public static final int places_ic_clear = 2130837699;
    public static final int places_ic_search = 2130837700;
    public static final int powered_by_google_dark = 2130837701;
    public static final int powered_by_google_light = 2130837702;
  }
  
  public static final class dimen
  {
    public static final int place_autocomplete_button_padding = 2131165305;
    public static final int place_autocomplete_powered_by_google_height = 2131165306;
    public static final int place_autocomplete_powered_by_google_start = 2131165307;
    public static final int place_autocomplete_prediction_height = 2131165308;
    public static final int place_autocomplete_prediction_horizontal_margin = 2131165309;
    public static final int place_autocomplete_prediction_primary_text = 2131165310;
    public static final int place_autocomplete_prediction_secondary_text = 2131165311;
    public static final int place_autocomplete_progress_horizontal_margin = 2131165312;
    public static final int place_autocomplete_progress_size = 2131165313;
    public static final int place_autocomplete_separator_start = 2131165314;
  }
  
  public static final class color
  {
    public static final int common_action_bar_splitter = 2131361831;
    public static final int common_google_signin_btn_text_dark = 2131361932;
    public static final int common_google_signin_btn_text_dark_default = 2131361832;
    public static final int common_google_signin_btn_text_dark_disabled = 2131361833;
    public static final int common_google_signin_btn_text_dark_focused = 2131361834;
    public static final int common_google_signin_btn_text_dark_pressed = 2131361835;
    public static final int common_google_signin_btn_text_light = 2131361933;
    public static final int common_google_signin_btn_text_light_default = 2131361836;
    public static final int common_google_signin_btn_text_light_disabled = 2131361837;
    public static final int common_google_signin_btn_text_light_focused = 2131361838;
    public static final int common_google_signin_btn_text_light_pressed = 2131361839;
    public static final int common_plus_signin_btn_text_dark = 2131361934;
    public static final int common_plus_signin_btn_text_dark_default = 2131361840;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131361841;
    public static final int common_plus_signin_btn_text_dark_focused = 2131361842;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131361843;
    public static final int common_plus_signin_btn_text_light = 2131361935;
    public static final int common_plus_signin_btn_text_light_default = 2131361844;
    public static final int common_plus_signin_btn_text_light_disabled = 2131361845;
    public static final int common_plus_signin_btn_text_light_focused = 2131361846;
    public static final int common_plus_signin_btn_text_light_pressed = 2131361847;
    public static final int place_autocomplete_prediction_primary_text = 2131361871;
    public static final int place_autocomplete_prediction_primary_text_highlight = 2131361872;
    public static final int place_autocomplete_prediction_secondary_text = 2131361873;
    public static final int place_autocomplete_search_hint = 2131361874;
    public static final int place_autocomplete_search_text = 2131361875;
    public static final int place_autocomplete_separator = 2131361876;
    public static final int wallet_bright_foreground_disabled_holo_light = 2131361897;
    public static final int wallet_bright_foreground_holo_dark = 2131361898;
    public static final int wallet_bright_foreground_holo_light = 2131361899;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131361900;
    public static final int wallet_dim_foreground_holo_dark = 2131361901;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131361902;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131361903;
    public static final int wallet_highlighted_text_holo_dark = 2131361904;
    public static final int wallet_highlighted_text_holo_light = 2131361905;
    public static final int wallet_hint_foreground_holo_dark = 2131361906;
    public static final int wallet_hint_foreground_holo_light = 2131361907;
    public static final int wallet_holo_blue_light = 2131361908;
    public static final int wallet_link_text_light = 2131361909;
    public static final int wallet_primary_text_holo_light = 2131361938;
    public static final int wallet_secondary_text_holo_dark = 2131361939;
  }
  
  public static final class attr
  {
    public static final int adSize = 2130772009;
    public static final int adSizes = 2130772010;
    public static final int adUnitId = 2130772011;
    public static final int ambientEnabled = 2130772203;
    public static final int appTheme = 2130772270;
    public static final int buttonSize = 2130772234;
    public static final int buyButtonAppearance = 2130772277;
    public static final int buyButtonHeight = 2130772274;
    public static final int buyButtonText = 2130772276;
    public static final int buyButtonWidth = 2130772275;
    public static final int cameraBearing = 2130772188;
    public static final int cameraTargetLat = 2130772189;
    public static final int cameraTargetLng = 2130772190;
    public static final int cameraTilt = 2130772191;
    public static final int cameraZoom = 2130772192;
    public static final int circleCrop = 2130772186;
    public static final int colorScheme = 2130772235;
    public static final int environment = 2130772271;
    public static final int fragmentMode = 2130772273;
    public static final int fragmentStyle = 2130772272;
    public static final int imageAspectRatio = 2130772185;
    public static final int imageAspectRatioAdjust = 2130772184;
    public static final int liteMode = 2130772193;
    public static final int mapType = 2130772187;
    public static final int maskedWalletDetailsBackground = 2130772280;
    public static final int maskedWalletDetailsButtonBackground = 2130772282;
    public static final int maskedWalletDetailsButtonTextAppearance = 2130772281;
    public static final int maskedWalletDetailsHeaderTextAppearance = 2130772279;
    public static final int maskedWalletDetailsLogoImageType = 2130772284;
    public static final int maskedWalletDetailsLogoTextColor = 2130772283;
    public static final int maskedWalletDetailsTextAppearance = 2130772278;
    public static final int scopeUris = 2130772236;
    public static final int uiCompass = 2130772194;
    public static final int uiMapToolbar = 2130772202;
    public static final int uiRotateGestures = 2130772195;
    public static final int uiScrollGestures = 2130772196;
    public static final int uiTiltGestures = 2130772197;
    public static final int uiZoomControls = 2130772198;
    public static final int uiZoomGestures = 2130772199;
    public static final int useViewLifecycle = 2130772200;
    public static final int windowTransitionStyle = 2130772163;
    public static final int zOrderOnTop = 2130772201;
  }
  
  public static final class styleable
  {
    public static final int[] AdsAttrs = { 2130772009, 2130772010, 2130772011 };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] CustomWalletTheme = { 2130772163 };
    public static final int CustomWalletTheme_windowTransitionStyle = 0;
    public static final int[] LoadingImageView = { 2130772184, 2130772185, 2130772186 };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int[] MapAttrs = { 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203 };
    public static final int MapAttrs_ambientEnabled = 16;
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_liteMode = 6;
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_uiCompass = 7;
    public static final int MapAttrs_uiMapToolbar = 15;
    public static final int MapAttrs_uiRotateGestures = 8;
    public static final int MapAttrs_uiScrollGestures = 9;
    public static final int MapAttrs_uiTiltGestures = 10;
    public static final int MapAttrs_uiZoomControls = 11;
    public static final int MapAttrs_uiZoomGestures = 12;
    public static final int MapAttrs_useViewLifecycle = 13;
    public static final int MapAttrs_zOrderOnTop = 14;
    public static final int[] SignInButton = { 2130772234, 2130772235, 2130772236 };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] WalletFragmentOptions = { 2130772270, 2130772271, 2130772272, 2130772273 };
    public static final int WalletFragmentOptions_appTheme = 0;
    public static final int WalletFragmentOptions_environment = 1;
    public static final int WalletFragmentOptions_fragmentMode = 3;
    public static final int WalletFragmentOptions_fragmentStyle = 2;
    public static final int[] WalletFragmentStyle = { 2130772274, 2130772275, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284 };
    public static final int WalletFragmentStyle_buyButtonAppearance = 3;
    public static final int WalletFragmentStyle_buyButtonHeight = 0;
    public static final int WalletFragmentStyle_buyButtonText = 2;
    public static final int WalletFragmentStyle_buyButtonWidth = 1;
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
  }
}
