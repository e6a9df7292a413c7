/*
 * Persistence-side string key for the header, with the same DWNLD_ID column, size 12 and entity
 * name as CmAmrDwnHdr_Id, the class that getSimpleIdClassName names.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmAmrDwnHdr_POJO_Id extends HibernatePOJOStringId{
    public static final int FIELD_SIZE = 12;
   
    public CmAmrDwnHdr_POJO_Id(String dwnldId) {
        super(dwnldId);
    }
    public String getFieldName() {
        return "DWNLD_ID";}
    public int fieldSize() {
        return FIELD_SIZE;}
    public String getEntityName() {
        return "cmAmrDwnHdr";}
    public String getSimpleIdClassName() {
        return "CmAmrDwnHdr_Id";}
}
