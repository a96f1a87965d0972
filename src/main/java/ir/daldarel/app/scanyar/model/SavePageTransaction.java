package ir.daldarel.app.scanyar.model;

import io.realm.Realm;

class SavePageTransaction implements Realm.Transaction {
    final PageRepository repository;
    final PageRecord item;

    SavePageTransaction(PageRepository repository, PageRecord item) {

        this.repository = repository;
        this.item = item;
    }

    /**
     * Runs on Realm's background thread, where item is read; item's id is only passed to
     * realm.createObject and is not set again below.
     */
    @Override
    public void execute(Realm realm) {
        PageRecord realmPageItem = realm.createObject(PageRecord.class, item.getId());
        realmPageItem.setParent(item.getParent());
        realmPageItem.setPid(item.getPid());
        realmPageItem.setDataType(item.getDataType());
        realmPageItem.setTitle(item.getTitle());
        realmPageItem.setThumb(item.getThumb());
        realmPageItem.setUrl(item.getUrl());
        realmPageItem.setBody(item.getBody());
        realmPageItem.setCode(item.getCode());

    }
}
