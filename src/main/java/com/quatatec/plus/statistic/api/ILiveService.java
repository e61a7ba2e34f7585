package com.quatatec.plus.statistic.api;

import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.ui.home.bean.GameOnlineInfoBean;
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean;
import com.quatatec.plus.statistic.annotation.Encrypted;

import java.util.ArrayList;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The live service as HttpManager.getDynamicService() hands it out: LiveApiService plus the canvas
 * game matching.
 */
public interface ILiveService extends LiveApiService {

    @Encrypted
    @POST("live/game/draw/match")
    Observable<BaseResponse<MatchGameInfoBean>> matchCanvasGame(@Body RequestBody body);

    @Encrypted
    @POST("live/game/draw/game/info")
    Observable<BaseResponse<ArrayList<GameOnlineInfoBean>>> getCanvasGameInfo();
}
