/*
 * Error callback for the async transaction in ScanRepository.saveScan; onError ignores the
 * Throwable it receives.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.Realm;

class OnSaveScanError implements Realm.Transaction.OnError {
    final ScanRepository repository;

    OnSaveScanError(ScanRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onError(Throwable error) {

    }
}
