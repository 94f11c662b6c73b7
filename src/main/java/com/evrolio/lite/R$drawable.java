package com.evrolio.lite;

/**
 * Drawable resource IDs for Android lookups. Each value must agree with the packaged resource
 * table, or lookups fail or return another resource. The fields are not final, so they are read at
 * run time and never inlined into callers. Values skip numbers, so no ID may be computed from a
 * neighbour's by adding an offset.
 */
public abstract class R$drawable {
    public static int ic_account_gift = 2131165352;
    public static int ic_activity_marker = 2131165353;
    public static int ic_bottom_account = 2131165355;
    public static int ic_bottom_bar = 2131165356;
    public static int ic_bottom_campaign = 2131165357;
    public static int ic_bottom_leaderboard = 2131165358;
    public static int ic_bottom_location = 2131165359;
    public static int ic_bottom_question = 2131165360;
    public static int ic_campaign_gift_pack = 2131165367;
    public static int ic_check_mark = 2131165368;
    public static int ic_checkbox = 2131165369;
    public static int ic_checkbox_select = 2131165370;
    public static int ic_checkmark = 2131165371;
    public static int ic_clock = 2131165373;
    public static int ic_copy = 2131165375;
    public static int ic_dig = 2131165376;
    public static int ic_dig_close = 2131165377;
    public static int ic_direction_marker = 2131165378;
    public static int ic_edit = 2131165379;
    public static int ic_edit_avatar = 2131165380;
    public static int ic_geod_token = 2131165383;
    public static int ic_gift_num_open = 2131165384;
    public static int ic_instructor = 2131165385;
    public static int ic_logo = 2131165387;
    public static int ic_map_account = 2131165391;
    public static int ic_map_compass_needle = 2131165392;
    public static int ic_map_gift_box = 2131165393;
    public static int ic_map_go = 2131165394;
    public static int ic_map_location = 2131165395;
    public static int ic_map_pause = 2131165396;
    public static int ic_map_resume = 2131165397;
    public static int ic_map_right_bg = 2131165398;
    public static int ic_map_stop = 2131165399;
    public static int ic_map_task = 2131165400;
    public static int ic_mine_wallet_chevron = 2131165405;
    public static int ic_plus = 2131165411;
    public static int ic_reduction = 2131165412;
    public static int ic_refresh = 2131165413;
    public static int ic_revenue_empty_state = 2131165414;
    public static int ic_right_chevron = 2131165415;
    public static int ic_setting = 2131165417;
    public static int ic_small_bg = 2131165418;
    public static int ic_solana_coin = 2131165419;
    public static int ic_status_unknown = 2131165420;
    public static int ic_system_avatar = 2131165421;
    public static int ic_token_more = 2131165422;
    public static int ic_wallet = 2131165423;
    public static int ic_wallet_disconnect = 2131165424;
    public static int ic_warning = 2131165425;
    public static int small_bg = 2131165514;
}
