package com.lib.common.constants;

/**
 * Intent key
 */

public interface Keys {

    //传对象
    String KEY_BEAN = "key_bean";

    //整数
    String KEY_INT = "key_int";

    //多个整数
    String KEY_INT1 = "key_int1";
    String KEY_INT2 = "key_int2";

    //多个String
    String KEY_STRING = "key_string";
    String KEY_STRING_I = "key_string_i";
    String KEY_STRING_II = "key_string_ii";
    String KEY_STRING_III = "key_string_iii";
    String KEY_STRING_IV = "key_string_iv";

    //一个是否
    String KEY_BOOLEAN = "key_boolean";

    //多个对象
    String KEY_BEANS = "key_beans";

    //map
    String KEY_DOWN_APKS = "key_down_apks";

    /**
     * The String keys are Intent extra names. Sender and receiver must use the same constant, and
     * two extras in one Intent need different names.
     */
    String KEY_USER_INFOS = "key_user_infos";

    //是否收藏
    String KEY_IS_LIKE = "is_like";

    /**
     * The int codes in this file are all distinct. The bracelet codes derive from
     * KEY_BRACELET_CLOSE_MAINACTIVITY (2102): +1 gives 2103, +3 gives 2105 and +11 gives 2113. The
     * three AI codes add 1 to 3 to that, giving 2114 to 2116. Changing 2102 moves every one of
     * them.
     */
    int KEY_BABY_CLOUD_ALUBM_SELECT_PHOTO =101;

    //隐藏Activity中Dialog
    int KEY_CMD_HIDDEN_DIALOG = 0x0001;

    //申请权限
    int KEY_CMD_PERMISSION = 111;

    //退出成功
    int KEY_CMD_EXIT_SUCCESS = 0x0072;

    //登录成功
    int KEY_CMD_LOGIN_SUCCESS = 0x0071;

    //刷新 我的 用户信息
    int KEY_CMD_REFRESH_MY_USERINFO = 0x0074;

    //刷新 我的 计划
    int KEY_CMD_REFRESH_MYPLANACTIVITY = 0x0076;
    //关闭 我的 计划
    int KEY_CMD_CLOSE_MYPLANACTIVITY = 0x0075;
    //退出登录关闭 我的 计划
    int KEY_CMD_CLOSE_MYPLANACTIVITY1 = 0x0077;


    //刷新 直播列表
    int KEY_CMD_REFRESH_LIVE_COURSE_LIST = 0x0078;

    //切换 首页-> 消息
    int KEY_CMD_SWITCH_MESSAGE_TAB = 0x0079;

    //刷新 消息列表数据
    int KEY_CMD_REFRESH_MESSAGE_LIST_DATA = 0x007A;

    //刷新 未读消息数量
    int KEY_CMD_REFRESH_UNREAD_MESSAGE_COUNT = 0x007B;

    //刷新 我的 金币数
    int KEY_CMD_REFRESH_MY_COINS_COUNT = 0x007C;

    //刷新 我的 服务消息列表
    int KEY_CMD_REFRESH_SERVICE_MESSAGE_LIST = 0x007D;

    //关闭 我的 奖品
    int KEY_CMD_CLOSE_MYPRIZESACITIVITY  = 0x007E;

    //关闭 网页
    int KEY_CMD_CLOSE_HTMLACT  = 0x007F;

    //关闭 我的 活动
    int KEY_CMD_CLOSE_MYACTIVITIESACTIVITY  = 0x0080;

    //首页 - 切换大屏播放器全屏和返回小屏
    int KEY_CMD_JZVIDEOPLAYER_FULL_SCREEN = 0x00CB;
    /**
     * 0x00CB is 203 and 0x00CC is 204. The hex codes share one decimal range with the plain-number
     * codes; for example, 0x04B0 is 1200, next to the 2012 to 2014 address codes.
     */
    int KEY_CMD_JZVIDEOPLAYER_FULL_SCREEN_SHRINK = 0x00CC;

    //刷新 所有设备页面 所有设备界面连接状态(蓝牙)
    int KEY_CMD_REFRESH_ALLDEVICESACITIVITY_CONNTECT_STATUS_BLUE_TOOTH = 0x00CD;

    //刷新 所有设备页面 所有设备界面连接状态(WIFI)
    int KEY_CMD_REFRESH_ALLDEVICESACITIVITY_CONNTECT_STATUS_WIFI = 0x00CE;

    //次级导航栏 -训练 课程 - 滚动页面
    int KEY_CMD_COURSE_TAB_CHILD_FRAGMENT_SCROLL = 0x00C9;

    //次级导航栏 -训练 课程
    int KEY_CMD_SWITCH_BOTTOM_COURSE_TAB = 0x00CA;


    //所有设备界面设备状态改变
    int KEY_CMD_UPDATE_DUOLA_ADDRESS_BT_STATUS = 0x0081;

    //刷新 直播课程
    int KEY_CMD_REFRESH_LIVECOURSEFRAGMENT_DATA = 0x00D4;

    //切换首页Tab
    int KEY_CMD_SWITCH_HOME_TAB = 0x04B0;

    //橙相主页
    int KEY_CMD_REFRESH_HOMEORANGEFRAGMENT_DATA = 0x00D3;
    /**
     * 0x00D1 is 209 and 0x00D0 is 208. Codes 201 to 212 (0x00C9 to 0x00D4) are all taken, so a new
     * code here needs a value outside that run.
     */
    int KEY_CMD_REFRESH_HOMEORANGECHILDFRAGMENT_DATA = 0x00D1;
    int KEY_CMD_REFRESH_COURSELIVEYELLOWACTIVITY_LIVE_DATA = 0x00D0;

    //播放设备连接失败,携带信息已有蓝牙设备,提示只去连接改设备当有设备连接时返回可以播放
    int KEY_CMD_SHOW_GO_CONNECT_DEVICE_DIALOG = 0x00CF;

    //刷新 次级课程界面 ids
    int KEY_CMD_REFRESH_COUSETABFRAGMET_DATA_IDS = 0x00D2;

    //次级课程界面 播放结束刷新数据
    int KEY_CMD_FAT_FRAGMENT_PAGE_DATA_SUCCESS = 0x00E7;

    //次级课程界面 页面初始化 设置加载更多不可用
    int KEY_CMD_FAT_FRAGMENT_PAGE_LOAD_MORE_DATA_DISENABLE = 0x00E8;

    //无网络
    int KEY_CMD_NO_NETWORK = 0x0BB9;

    //网络连接成功
    int KEY_CMD_NETWORK_CONNECTION_SUCCESS = 0x0BBA;

    //返回地址列表
    int KEY_REFRESH_ADDRESS_LIST = 2012;

    //新建地址,回调id
    int KEY_FILL_ADDRESS_ID = 2013;

    //华为授权
    String HUAWEI_SHOUQUAN = "huawei_shouquan";

    //华为功能更改
    int KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE = 4001;

    //华为响应推送
    int KEY_HUAWEI_SHOUHUAN_XINLV_GET = 4002;

    //首页立即购买 刷新确认订单默认地址
    int KEY_REFRESH_CONFIRM_ORDER_DEFAUTL_ADDRESS = 2014;

    ////////////// 会员运动设备变更  ///////////////

    //会员运动设备变更
    int KEY_MEMBER_SPORT_DEVICE_CHANGE = 3100;

    ////////////// 命令区间  ///////////////

    //刷新 首页
    int KEY_BRACELET_REFRESH_HOMEFRAGMENT_DATA = 2101;

    //关闭主界面
    int KEY_BRACELET_CLOSE_MAINACTIVITY = 2102;

    //关闭POS界面
    int KEY_BRACELET_STOP_POS_OUTDOOR = KEY_BRACELET_CLOSE_MAINACTIVITY + 1;

    //关闭TIMER界面
    int KEY_BRACELET_STOP_TIMER_OUTDOOR = KEY_BRACELET_CLOSE_MAINACTIVITY + 3;

    //切换 GuideFragment - 运动
    int KEY_BRACELET_SWITCH_TAB_SPORT = KEY_BRACELET_CLOSE_MAINACTIVITY + 4;

    //刷新 Child1Fragment
    int KEY_BRACELET_REFRESH_CHILD1FRAGMENT_DATA = KEY_BRACELET_CLOSE_MAINACTIVITY + 5;

    //停止运动
    int KEY_BRACELET_STOP_SPORT = KEY_BRACELET_CLOSE_MAINACTIVITY + 6;

    //刷新 BaseSetDeviceActivity
    int KEY_BRACELET_REFRESH_SET_DATA = KEY_BRACELET_CLOSE_MAINACTIVITY + 7;

    //刷新 GuideFragment
    int KEY_BRACELET_REFRESH_HOMEFRAGMENT_CONNECTED = KEY_BRACELET_CLOSE_MAINACTIVITY + 8;

    //刷新 GuideFragment
    int KEY_BRACELET_REFRESH_HOMEFRAGMENT_NO_CONNECTED = KEY_BRACELET_CLOSE_MAINACTIVITY + 9;

    //刷新 实时心率值
    int KEY_BRACELET_REFRESH_REAL_TIME_HEART_RATE_VALUE = KEY_BRACELET_CLOSE_MAINACTIVITY + 10;

    //刷新 色环
    int KEY_BRACELET_REFRESH_CUSTOM_THEME_LIST_DATA = KEY_BRACELET_CLOSE_MAINACTIVITY + 11;

    //Ai心率跑数据
    int KEY_BRACELET_AI_HEART_RUN_DATA = KEY_BRACELET_REFRESH_CUSTOM_THEME_LIST_DATA + 1;

    //切换 GuideFragment - Ai心率跑
    int KEY_BRACELET_SWITCH_AI_HEART_SPORT_FRAGMENT = KEY_BRACELET_REFRESH_CUSTOM_THEME_LIST_DATA + 2;

    //切换速度
    int KEY_BRACELET_AI_CHANGE_SPEED = KEY_BRACELET_REFRESH_CUSTOM_THEME_LIST_DATA + 3;

}
