/*
 * Adds no behavior to CmAuditTable_Gen; its constructor only calls super.
 */
package com.norritec.cm.domain.audit.audittable;

public class CmAuditTable extends CmAuditTable_Gen {

    public CmAuditTable() {
        super();
    }

}
