package com.evrolio.lite;

/**
 * String resource IDs for Android text lookups. Which text each one yields depends on the packaged
 * resources and the device locale, not on this class. The fields are not final, so callers read
 * them at run time. Values skip numbers, so none may be derived from a neighbour. Field names
 * mirror resource names and must change together with them.
 */
public abstract class R$string {
    public static int amount = 2131820573;
    public static int app = 2131820575;
    public static int app_name = 2131820576;
    public static int authorization_discord = 2131820578;
    public static int authorization_x = 2131820579;
    public static int balance_geod_status = 2131820581;
    public static int balance_history = 2131820582;
    public static int balance_in_app = 2131820583;
    public static int balance_in_wallet = 2131820584;
    public static int balance_insufficient = 2131820585;
    public static int balance_status = 2131820586;
    public static int bottom_bar_account = 2131820590;
    public static int bottom_bar_campaign = 2131820591;
    public static int bottom_bar_faq = 2131820592;
    public static int bottom_bar_leaderboard = 2131820593;
    public static int bottom_bar_map = 2131820594;
    public static int campaign_hex_status = 2131820617;
    public static int claim = 2131820621;
    public static int connect_get_more_geod = 2131820644;
    public static int connect_get_more_geod_desc = 2131820645;
    public static int connect_wallet = 2131820646;
    public static int connect_wallet_desc = 2131820647;
    public static int daily_claim_limit = 2131820650;
    public static int daily_gift_pack = 2131820651;
    public static int device_settings = 2131820655;
    public static int dismiss = 2131820656;
    public static int earn_more_geod = 2131820658;
    public static int ends_in = 2131820659;
    public static int follow_x = 2131820670;
    public static int followed = 2131820671;
    public static int fully_withdraw = 2131820683;
    public static int fully_withdraw_no_geod = 2131820684;
    public static int geodnet = 2131820685;
    public static int gift_claimed = 2131820686;
    public static int gift_pack = 2131820687;
    public static int gifts_claimed = 2131820688;
    public static int gps_ststus = 2131820689;
    public static int headshots = 2131820690;
    public static int join_discord = 2131820697;
    public static int joined = 2131820698;
    public static int link_wallet_airdrop = 2131820699;
    public static int no_campaign = 2131820874;
    public static int no_leaderboard = 2131820875;
    public static int no_transactions = 2131820876;
    public static int ok = 2131820879;
    public static int permission_request = 2131820885;
    public static int permissions_request_desc = 2131820886;
    public static int profile = 2131820887;
    public static int rtk_ststus = 2131820892;
    public static int save = 2131820894;
    public static int switch_wallet = 2131820914;
    public static int tab_to_close = 2131820916;
    public static int tips = 2131820918;
    public static int to_campaign_hex_status = 2131820919;
    public static int tokens = 2131820920;
    public static int tokens_available = 2131820921;
    public static int top_up = 2131820924;
    public static int treasure_digger = 2131820926;
    public static int treasure_digger_desc = 2131820927;
    public static int treasure_digger_multiple = 2131820928;
    public static int user = 2131820930;
    public static int user_name = 2131820931;
    public static int view_more = 2131820932;
    public static int wallet = 2131820933;
    public static int withdraw = 2131820934;
}
