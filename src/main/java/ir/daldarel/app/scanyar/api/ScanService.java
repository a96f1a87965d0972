/*
 * Declares one GET request to web2 that sends qCode and action as query parameters and yields a
 * ScanDto.
 */
package ir.daldarel.app.scanyar.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import ir.daldarel.app.scanyar.model.ScanDto;

public interface ScanService {
    @GET("web2")
    Call<ScanDto> query(@Query("qCode") String pcode, @Query("action") String action);
}
