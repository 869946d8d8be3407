package com.elvora.shangchengpeisong.services;

import cn.jpush.android.service.JCommonService;

/**
 * @Description 极光相关位服务类
 */

public class PushService extends JCommonService {


}
