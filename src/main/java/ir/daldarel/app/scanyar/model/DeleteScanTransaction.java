/*
 * Deletes every ScanRecord whose id field equals the given id, inside the Realm write transaction
 * that runs it. ScanRepository.deleteScan runs it synchronously, and an id with no match deletes
 * nothing.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

class DeleteScanTransaction implements Realm.Transaction {
    final ScanRepository repository;
    final String id;

    DeleteScanTransaction(ScanRepository repository, String id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery<ScanRecord> query = realm.where(ScanRecord.class);

        query.equalTo("id", id);
        RealmResults<ScanRecord> pageRecords = query.findAll();
        pageRecords.deleteAllFromRealm();
    }
}
