/*
 * Saves, deletes and looks up ScanRecord rows through a default Realm instance opened at
 * construction. That instance can be used only on the thread that created it. When nothing
 * matches, both finders return a new unmanaged ScanRecord with id "0" instead of null.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ScanRepository {

    private Realm realm = Realm.getDefaultInstance();

    public void saveScan(ScanRecord item) {
        // Returns before the write commits, so a finder called right after may still miss the
        // record.
        realm.executeTransactionAsync(new SaveScanTransaction(this, item),
                new OnSaveScanSuccess(this),
                new OnSaveScanError(this)
        );
    }

    public void deleteScan(String id) {
        // Runs synchronously on this thread and removes every record with this id.
        realm.executeTransaction(new DeleteScanTransaction(this, id));
    }

    public ScanRecord findByCode(String code) {
        ScanRecord _item = new ScanRecord();

        RealmQuery<ScanRecord> pageItemRealmQuery = realm.where(ScanRecord.class);

        pageItemRealmQuery.equalTo("code", code);

        ScanRecord found = pageItemRealmQuery.findFirst();

        if (found==null)
        {
            try {
                _item.setId("0");
                return _item;
            }
            catch (Exception ex)
            {
                _item.setId("0");
                return _item;
            }

        }

        return found;
    }

    /**
     * Matches the id field exactly. When there is no match, every field of the returned record
     * except id is null.
     */
    public ScanRecord findById(String id) {
        ScanRecord _item = new ScanRecord();

        RealmQuery<ScanRecord> pageItemRealmQuery = realm.where(ScanRecord.class);

        pageItemRealmQuery.equalTo("id", id);

        ScanRecord found = pageItemRealmQuery.findFirst();

        if (found==null)
        {
            try {
                _item.setId("0");
                return _item;
            }
            catch (Exception ex)
            {
                _item.setId("0");
                return _item;
            }

        }

        return found;
    }
}
