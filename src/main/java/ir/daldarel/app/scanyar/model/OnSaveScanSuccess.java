/*
 * Success callback for the async transaction in ScanRepository.saveScan; onSuccess takes no action
 * after the commit.
 */
package ir.daldarel.app.scanyar.model;

import io.realm.Realm;

class OnSaveScanSuccess implements Realm.Transaction.OnSuccess {
    final ScanRepository repository;

    OnSaveScanSuccess(ScanRepository repository) {

        this.repository = repository;
    }

    @Override
    public void onSuccess() {

    }
}
