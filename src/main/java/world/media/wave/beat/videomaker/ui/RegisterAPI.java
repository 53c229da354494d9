package world.media.wave.beat.videomaker.ui;

import retrofit2.Call;
import retrofit2.http.GET;

import world.media.wave.beat.videomaker.ui.bean.wave.WaveBean;

/**
 * The template list route, relative to Retrofit's base URL.
 */
public interface RegisterAPI {
    @GET("waves")
    Call<WaveBean> getWave();
}
