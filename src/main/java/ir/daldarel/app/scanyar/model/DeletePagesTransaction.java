package ir.daldarel.app.scanyar.model;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

class DeletePagesTransaction implements Realm.Transaction {
    final PageRepository repository;
    final String pid;

    DeletePagesTransaction(PageRepository repository, String pid) {
        this.repository = repository;
        this.pid = pid;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery<PageRecord> query = realm.where(PageRecord.class);

        // The field name is a plain string; renaming PageRecord.parent breaks this query without a
        // compile error.
        query.equalTo("parent", pid);
        RealmResults<PageRecord> pageRecords = query.findAll();
        pageRecords.deleteAllFromRealm();
    }
}
