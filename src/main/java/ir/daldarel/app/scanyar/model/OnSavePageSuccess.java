/*
 * Success callback for the async transaction in PageRepository.savePage; onSuccess takes no action
 * after the commit.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.Realm;

class OnSavePageSuccess implements Realm.Transaction.OnSuccess {
    final PageRepository repository;

    OnSavePageSuccess(PageRepository repository) {

        this.repository = repository;
    }

    @Override
    public void onSuccess() {

    }
}
