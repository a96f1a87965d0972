/*
 * Reads and writes PageRecord rows through a default Realm instance opened at construction. That
 * instance can be used only on the thread that created it.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class PageRepository {

    private Realm realm = Realm.getDefaultInstance();

    /**
     * Matches records whose url equals type, whose code equals pid and whose parent equals parent;
     * all three must hold. A null argument matches only null fields.
     */
    public RealmResults<PageRecord> findChildren(String parent, String type, String pid) {
        RealmQuery<PageRecord> pageItemRealmQuery = realm.where(PageRecord.class);

        pageItemRealmQuery.equalTo("url", type);
        pageItemRealmQuery.and();
        pageItemRealmQuery.equalTo("code", pid);
        pageItemRealmQuery.and();
        pageItemRealmQuery.equalTo("parent", parent);

        return pageItemRealmQuery.findAll();
    }

    public void savePage(PageRecord item) {
        // Returns before the write commits, so a findById called right after may not see the
        // record.
        realm.executeTransactionAsync(new SavePageTransaction(this, item),
                new OnSavePageSuccess(this),
                new OnSavePageError(this)
        );
    }

    public void deletePages(String pid) {
        realm.executeTransaction(new DeletePagesTransaction(this, pid));
    }

    /**
     * When nothing matches, returns a new unmanaged PageRecord with id "0" instead of null.
     */
    public PageRecord findById(String id) {
        PageRecord _item = new PageRecord();

        RealmQuery<PageRecord> pageItemRealmQuery = realm.where(PageRecord.class);

        pageItemRealmQuery.equalTo("id", id);

        PageRecord found = pageItemRealmQuery.findFirst();

        if (found==null)
        {
            try {
                _item.setId("0");
                return _item;
            }
            catch (Exception ex)
            {
                _item.setParent("0");
                return _item;
            }

        }

        return found;
    }
}
