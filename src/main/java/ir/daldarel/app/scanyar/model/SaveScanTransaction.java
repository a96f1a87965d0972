package ir.daldarel.app.scanyar.model;

import io.realm.Realm;

class SaveScanTransaction implements Realm.Transaction {
    final ScanRepository repository;
    final ScanRecord item;

    SaveScanTransaction(ScanRepository repository, ScanRecord item) {

        this.repository = repository;
        this.item = item;
    }

    /**
     * Runs on Realm's background thread, where item is read; item's id is only passed to
     * realm.createObject and is not set again below.
     */
    @Override
    public void execute(Realm realm) {
        ScanRecord realmPageItem = realm.createObject(ScanRecord.class, item.getId());

        realmPageItem.setCode(item.getCode());
        realmPageItem.setThumb(item.getThumb());
        realmPageItem.setThumbLogo(item.getThumbLogo());
        realmPageItem.setTitle(item.getTitle());
        realmPageItem.setPage(item.getPage());
        realmPageItem.setPages(item.getPages());
        realmPageItem.setBody(item.getBody());
        realmPageItem.setItems(item.getItems());

    }
}
