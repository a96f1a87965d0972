package ir.daldarel.app.scanyar.api;

import i.b.k;
import i.b.p;
import ir.daldarel.app.scanyar.model.ScanDto;

public interface ScanService {
    /**
     * The Java parameter pcode is bound under the name qCode, not pcode.
     */
    @k("web2")
    i.b_2<ScanDto> query(@p("qCode") String pcode, @p("action") String action);
}
