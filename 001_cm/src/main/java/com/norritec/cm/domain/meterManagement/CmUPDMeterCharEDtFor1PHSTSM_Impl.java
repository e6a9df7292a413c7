/*
 * Adds a characteristic of type CM-ISYNC to the meter installed for the case's account, when that
 * meter's type code is in the configured list. invoke reads the case set by setCase and calls
 * getMtrConfigTypeCd to load the type code and, as a side effect, the meterId field. It then tests
 * the code against the comma-separated parameter. Only when both match and the meter has no
 * existing value for that characteristic does it write one through CCBUtils. No error is added on
 * any path.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * LOGIC: If the account's active meter is of one of the configured meter types
 * and has no iSYNC characteristic value yet, add the iSYNC char with value 'Y'
 * effective from the system date.
 */
public class CmUPDMeterCharEDtFor1PHSTSM_Impl
                                extends
                                CmUPDMeterCharEDtFor1PHSTSM_Gen
                                implements
                                EnterStatusAlgorithmSpot {
                
                private static final Logger LOGGER = LoggerFactory
                                                .getLogger(CmUPDMeterCharEDtFor1PHSTSM_Impl.class);
                Account_Id acctId;
                ToDoCase toDoCase = null;
                CCBUtils ccbUtils = null;
                String mtrTypeCd = null;
                Premise_Id premiseID;
                /**
                 * Set only by getMtrConfigTypeCd when its query returns a row, and read by invoke,
                 * so getMtrConfigTypeCd must run first; when no row is found the field keeps
                 * whatever it already held.
                 */
                String meterId = null;
                Person_Id personId = null;
                PreparedStatement preparedStatement;
                Bool status;
                /**
                 * Built once per instance from a fixed code; its entity is loaded at each use in
                 * invoke.
                 */
                CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM-ISYNC");
                
                @Override
                public String getNextCaseStatus() {
                                return null;
                }

                @Override
                public String getNextTransCondition() {
                                return null;
                }

                @Override
                public Bool getShouldAutoTransition() {
                                return null;
                }

                /**
                 * invoke dereferences this field without a check, so setCase must be called first.
                 */
                @Override
                public void setCase(ToDoCase todoCase) {
                                toDoCase = todoCase;
                }

                @Override
                public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
                                
                }

                @Override
                public void invoke() {
                                LOGGER.info(" ******************into invoke method  :************************************");
                                ccbUtils = new CCBUtils();
                                acctId = toDoCase.getAccountId();
                                LOGGER.info(" acctId value:>>>>>>>>> " + acctId);
                                // Must come before the meterId check below, since this call is
                                // what fills the meterId field.
                                String configTypeCd = this.getMtrConfigTypeCd(acctId.getIdValue());
                                mtrTypeCd = isNull(configTypeCd) ? null : configTypeCd.trim();
                                LOGGER.info(" mtrTypeCd value:********************************** " + mtrTypeCd);
                                // The parameter is split on commas and each entry is trimmed, then
                                // compared case-insensitively. Example: parameter "A1, b2" and
                                // type code "B2 " trim to "b2" and "B2", which match. A null type
                                // code, when no meter row was found, leaves isSmartMeter false.
                                String meterTypeArry[] = getMtrTypeCode().split(",");
                                boolean isSmartMeter =false; 
                                for (String loopMeterType :  meterTypeArry){
                                	if(!isNull(mtrTypeCd) && loopMeterType.trim().equalsIgnoreCase(mtrTypeCd)){
                                		isSmartMeter = true;
                                		break;
                                	}
                                }
                              
                                // Both a type match and a meter id are needed; the meter id comes
                                // from the same query row as the type code.
                                if(isSmartMeter && notNull(meterId)){
                                                                LOGGER.info(" ******************Meter is SMART with meterId so getting meter char  :************************************");
                                    String mtrCharVal = ccbUtils.retrieveMeterCharacteristicValues(
                                                                                new Meter_Id(meterId).getEntity(),
                                                                                charTypeId
                                                                                .getEntity());
                                    LOGGER.info(" ******************mtrCharVal************************************"+mtrCharVal);
                                    // A null or empty existing value counts as absent; any other
                                    // value leaves the meter unchanged.
                                    if (isNull(mtrCharVal) || mtrCharVal.equalsIgnoreCase("")) {
                                                    LOGGER.info(" ******************addding meter char value as Y and E date************************************");
                                                  ccbUtils.addMeterChar(
                                                                    new Meter_Id(meterId)
                                                                                    .getEntity(),
                                                                    charTypeId
                                                                                    .getEntity(), getSystemDateTime()
                                                                                    .getDate(), "Y");
                                                }
                                }
                                
                }
                
                @Override
                public String getMtrConfigTypeCd(String acctId) {
                                LOGGER.info(" ******************getting meter config type dode  :************************************");
                                // This local shadows the field of the same name; invoke copies the
                                // returned value into the field after trimming.
                                String mtrTypeCd = null;
                                PreparedStatement preparedStatement = null;
                                StringBuilder sb = new StringBuilder();
                                // Joins the account's service agreements to their service points,
                                // then to meter history rows with no removal time, then through
                                // the configuration to the meter, so only currently installed
                                // meters are returned.
                                sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
                                sb.append(" SA.ACCT_ID = :acctId ");
                                sb.append("AND SA.SA_ID = SASP.SA_ID ");
                                sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
                                sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
                                sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
                                sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
                                preparedStatement = createPreparedStatement(sb.toString());
                                preparedStatement.bindString("acctId", acctId, "ACCT_ID");
                                // Only the first row is read, and the statement has no ORDER BY,
                                // so for an account with several installed meters the chosen one
                                // is not fixed. With no row, null is returned and meterId is not
                                // touched.
                                SQLResultRow sqlResultRow = preparedStatement.firstRow();
                                if(notNull(sqlResultRow)){
                                mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
                                meterId = sqlResultRow.getString("MTR_ID");
                                LOGGER.info(" *****************meter config type code  :************************************"
                                			+ mtrTypeCd);
                                LOGGER.info(" *****************meter config type id  :************************************"
                                			+ meterId);
                                }
                                                
                                
                                return mtrTypeCd;
                
                }
}
