/*
 * Completes a field activity whose type code contains RCSTVST by marking its service point as
 * reconnected. invoke reads the activity stored by setFieldActivity, so that setter has to run
 * first. setSpChar adds or updates the service point characteristic named by getCharType() with
 * getCharValue(). It also inserts a second characteristic of type getDiscReconDtTm() holding
 * today's date as text. setSPStatus then writes RECONNECTED straight to CI_SP through SQL, and
 * failures while handling characteristics are reported through addError.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmFACompletionForReCon_Impl extends CmFACompletionForReCon_Gen implements
        FieldActivityTypeFaCompletionAlgorithmSpot {
    /**
     * Set only by setFieldActivity; invoke dereferences it without a check, so the setter has to
     * be called first.
     */
    FieldActivity           fieldActivity;
    FieldActivityType       fieldActivityType;
    CustomerContactType     customerContactType;
    CustomerContactClass    customerContactClass;
    ServicePoint            sp = null;
    Person_Id               perId;
    CCBUtils                ccbUtils = null;
    Logger logger = LoggerFactory.getLogger(CmFACompletionForReCon_Impl.class);
    /**
     * Obtains the Field Activity instance
     */
    public void setFieldActivity(FieldActivity paramFieldActivity) {
        this.fieldActivity = paramFieldActivity;
    }
    /**
     * invoke method for reconnect FA. 
     */
    public void invoke() {
        // A new helper is built on every call; within this class it is used only by the add branch
        // of setSpChar.
        ccbUtils = new CCBUtils(); 
        this.fieldActivityType = fieldActivity.getFieldActivityType();
        
        // This is a substring test on the trimmed type code, so any code containing RCSTVST
        // qualifies, such as ABC_RCSTVST_1. Every other type returns without changing anything.
        if(fieldActivityType.getId().getIdValue().trim().contains("RCSTVST")){
            sp= fieldActivity.getServicePoint();            
            setSpChar(sp);
            // update sp status
            setSPStatus(sp, ServicePointStatusLookup.constants.RECONNECTED);
        }
        
    }
    /**
     * method for adding or updating the service point characteristic.
     * @param sp
     */
    private void setSpChar(ServicePoint sp) {
        ServicePointCharacteristics spChars= sp.getCharacteristics();      
        ServicePointCharacteristic_Id spCharId= null;
                try {
            // check if char exist or not.
            @SuppressWarnings("unchecked")
            Iterator<ServicePointCharacteristic> spCharIter= spChars.asSet().iterator();
            while (spCharIter.hasNext()){
                ServicePointCharacteristic spChar = spCharIter.next();
                // This is a suffix match: a characteristic type code XYZABC matches a
                // getCharType() value of ABC. The loop stops at the first match, so only that one
                // decides between adding and updating.
                if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().endsWith(getCharType())){
                    spCharId= spChar.getId();
                    logger.info("Char Exist >>>> "+ spCharId);
                    break;
                }
                 
            }
            // if char not exist then add else update it.
            if(spCharId== null){
                // The new characteristic gets today's date as its effective date and
                // getCharValue() as its value.
                ccbUtils.addServicePointChar(sp, new CharacteristicType_Id(getCharType()).getEntity(), getSystemDateTime().getDate(),getCharValue());
                logger.info("Char added ");
            }else{
                logger.info("Start updating service point char :::::::::::::::");
                // The update is keyed on service point and type code only, so every
                // effective-dated row of that type takes the new value, not just the row found
                // above.
                updateServicePointCharVal(sp, new CharacteristicType_Id(getCharType()).getEntity(), getCharValue());
                logger.info("Char Updated >>>>> ");
            }
            // For adding Disconnection/reconnection Date
            StringBuilder dateStrBuil= new StringBuilder();
            // Day, month and year from getSystemDateTime() are appended in that order and joined
            // by hyphens, giving the text stored by addServicePointChar.
            dateStrBuil.append(getSystemDateTime().getDay());
            dateStrBuil.append("-").append(getSystemDateTime().getMonth());
            dateStrBuil.append("-").append(getSystemDateTime().getYear());
            logger.info("Disconnection Date >>>>>>>>>"+ dateStrBuil.toString());
            addServicePointChar(sp, dateStrBuil.toString());
            logger.info("Char added ");
        } catch (Exception e) {
        
            // A failure in the lookup, the add, the update or the date insert lands here, and the
            // exception message is passed to addError.
            logger.info("In exception >>>>>>>>>");
            e.printStackTrace();
            addError(MessageRepository.servicePointCharNotCtrated(e.getMessage()));

        }
        
        
    }
    /**
     * update the sp status
     * @param servicePoint
     * @param spStatusLookup
     */
    private void setSPStatus(ServicePoint servicePoint, ServicePointStatusLookup spStatusLookup) {
        // The status is written directly to CI_SP by a SQL update instead of through the entity.
        // The source status flag is set to C whatever lookup value is passed.
        PreparedStatement ps = createPreparedStatement ("UPDATE CI_SP SET SP_STATUS_FLG=:spStatus " +
                " ,SP_SRC_STATUS_FLG = 'C' " +
                " WHERE SP_ID=:spId");
        ps.bindLookup("spStatus", spStatusLookup);
        ps.bindId("spId", servicePoint.getId());
        ps.executeUpdate();
        ps.close();
    }
    /**
     * method for updating sp characteristic. 
     * @param servicePoint
     * @param charType
     * @param charVal
     */
    private void updateServicePointCharVal(ServicePoint servicePoint, CharacteristicType charType, String charVal){
        // The match is on SP_ID and CHAR_TYPE_CD with no effective date, so all rows of that type
        // for the service point receive the new CHAR_VAL.
        final String spUpdate = " update ci_sp_char SET CHAR_VAL = :charVal " +
                " where sp_id = :spId " +
                " and char_type_Cd = :charType";
        logger.info("spUpdate >>>>>>>> "+ spUpdate)  ;

        PreparedStatement ps = createPreparedStatement(spUpdate);
        ps.bindString("charVal", charVal, "CHAR_VAL");
        ps.bindId("spId", servicePoint.getId());
        ps.bindId("charType", charType.getId());
        ps.executeUpdate();
        ps.close();
        logger.info("spcHAR UPDATE  >>>>>>>> ");
    }

    /**
     * adding sp char holding the reconnection date.
     *
     * @param sp
     * @param charVal
     */
    private void addServicePointChar(ServicePoint sp, String charVal) {    
    PreparedStatement addServicePointCharStmt = null;    
    // A new row is inserted with today's effective date and a version of 1. The date text goes
    // into ADHOC_CHAR_VAL, whereas updateServicePointCharVal writes CHAR_VAL.
    final String insertStmt  = " insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) " +
                " VALUES  (:spId, :charType, :charVal, :effDt,'1')";
    logger.info("insertStmt >>>>>>>>>>>> "+insertStmt);
    addServicePointCharStmt = createPreparedStatement(insertStmt);
    addServicePointCharStmt.bindId("spId", sp.getId());
    // The characteristic type code comes from getDiscReconDtTm() and is bound as a plain string,
    // not as an id.
    addServicePointCharStmt.bindString("charType", getDiscReconDtTm(), "CHAR_TYPE_CD");
    addServicePointCharStmt.bindString("charVal", charVal, "ADHOC_CHAR_VAL");
    addServicePointCharStmt.bindDate("effDt", getSystemDateTime().getDate());
    addServicePointCharStmt.executeUpdate();
}


    
}
