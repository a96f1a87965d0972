/*
 * Error callback for the async transaction in PageRepository.savePage; onError ignores the
 * Throwable it receives.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.Realm;

class OnSavePageError implements Realm.Transaction.OnError {
    final PageRepository repository;

    OnSavePageError(PageRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onError(Throwable error) {

    }
}
