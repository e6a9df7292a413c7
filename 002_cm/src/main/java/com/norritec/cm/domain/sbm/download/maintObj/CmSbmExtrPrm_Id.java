/*
 * Key type for CmSbmExtrPrm records: a single string in column EXTR_PRM_ID, with field size 10 and
 * entity name cmSbmExtrPrm, storing its value through StringId.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmSbmExtrPrm_Id extends StringId<com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm>{
    /**
     * Shared instance built from an empty string.
     */
    public static final CmSbmExtrPrm_Id NULL = new CmSbmExtrPrm_Id("");
        public static final int FIELD_SIZE = 10;

        public CmSbmExtrPrm_Id( String extrPrmId ) {
            super( extrPrmId );
        }

        /**
         * Builds the key from a map of field values; StringId does all the work.
         */
        public CmSbmExtrPrm_Id( Map valuePairs ) {
            super( valuePairs );
        }

        public String getFieldName() {
            return "EXTR_PRM_ID";
        }

        public String getEntityName() {
            return "cmSbmExtrPrm";
        }

        public int fieldSize() {
            return FIELD_SIZE;
        }

        /**
         * Names StringIdType as the mapping type for this key.
         */
        protected Class getUserTypeClass() {
            return StringIdType.class;
        }

        public Class<com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm> getEntityInterface() {
            return com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm.class;
        }
}
