/*
 * Child-list contract of a CmBillRev for its CmBillRevBills entries: add by DTO plus bill id, add
 * or remove by entity, remove by key, and create a child DTO.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;

public abstract interface CmBillRevBils extends
        SimpleEntityList<CmBillRevBills> {
    public abstract CmBillRev getOwner();

    public abstract CmBillRevBills_DTO newChildDTO();

    public abstract CmBillRevBills add(CmBillRevBills_DTO childDTO,
            String BillId);

    public abstract boolean add(CmBillRevBills child);

    public abstract boolean remove(CmBillRevBills child);

    public abstract boolean remove(CmBillRevBills_Id childId);
}
