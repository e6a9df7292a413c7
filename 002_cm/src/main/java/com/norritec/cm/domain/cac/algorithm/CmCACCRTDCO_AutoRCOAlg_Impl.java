package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Enter-status case algorithm. When the case has an account, it adds a new case through a business
 * object and then records the new case's id as a characteristic on this case.
 */
public class CmCACCRTDCO_AutoRCOAlg_Impl extends CmCACCRTDCO_AutoRCOAlg_Gen implements EnterStatusAlgorithmSpot {

    ToDoCase toDoCase;

    ToDoCase_Id toDoCase_Id;

    Account_Id account_Id;

    String BUSINESS_OBJECT = null;

    String BUSINESS_OBJECT_LIST = null;

    String CASE_TYPE_CD = null;

    String phoneTypeCode1 = null;

    String phoneTypeCode2 = null;

    String accountId = null;

    String person_Id = null;

    String phone_Number = null;

    String autoReconnectCaseId = null;

    String premise_Id = null;

    String currentUser = null;

    String phonecharTypeCd = null;

	String caseIdCharTypeCd = null;

    /**
     * Get the next case status
     *
     * @return the id value of the status
     */
    public String getNextCaseStatus() {
        // Always null, so this algorithm names no next status and only performs its side effects.
        return null;
    }

    /**
     * Get the next transition condition. This method
     * is only invoked in some cases. See spot help
     * for this algorithm spot.
     *
     * @return the id of the condition
     */
    public String getNextTransCondition() {
        // Always null; no transition condition is supplied.
        return null;
    }

    /**
     * Get the setting which indicates if auto transition is desired.
     *
     * @return Whether the status should be auto transitioned or not
     */
    public Bool getShouldAutoTransition() {
        // Always null; no auto transition setting is given.
        return null;
    }

    /**
     * Set the to do case.
     *
     * @param newCase This is the to do case.
     */
    public void setCase(ToDoCase newCase) {
        toDoCase = newCase;
    }

    /**
     * Set the original case status. This method is
     * only invoked when this algorithm spot is plugged
     * into the Exit Status algorithm spot.
     *
     * @param originalStatus This is the status that the case
     * originally was at the beginning of transitioning.
     */
    public void setCaseOriginalStatus(CaseStatus originalStatus) {
    }

    /**
     * Creates a new case for the account of this case, carrying this case's id
     * and the person's matching phone numbers, and links the new case back to this case.
     */
    public void invoke() {

        toDoCase_Id = toDoCase.getId();

        account_Id = toDoCase.getAccountId();

        // A case without an account is left untouched: no case is created and no characteristic is
        // added.
        if (notNull(account_Id)) {

            Document result = null;
            BUSINESS_OBJECT = getBusinessObject();
            BUSINESS_OBJECT_LIST = getBusinessObjectCharList();
            CASE_TYPE_CD = getCaseTypeCode();

            phoneTypeCode1 = getPhoneType1();
            phoneTypeCode2 = getPhoneType2();

            accountId = account_Id.getIdValue().toString().trim();
            person_Id = toDoCase.getPersonId().getIdValue().toString().trim();
            // The fields live on the instance, so these two are reset on every invoke to stop
            // values carrying over from an earlier call.
            phone_Number = "";
            autoReconnectCaseId = null;
            Set perPhoneSet = toDoCase.getPersonId().getEntity().getPhones().asSet();
            Iterator i = perPhoneSet.iterator();
            while (i.hasNext()) {
                PersonPhone phoneNo = ((PersonPhone) i.next());
                // Only phones whose type matches either configured type, ignoring case and
                // surrounding blanks, are collected. For example, matching phones 5551234 and
                // 5559876 give "5551234,5559876".
                if (phoneNo.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase(phoneTypeCode1) || 
                    phoneNo.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase(phoneTypeCode2)) {
                    // The comma goes only between numbers, never in front of the first one.
                    if (phone_Number.length() > 0) {
                        phone_Number += ",";
                    }
                    phone_Number += phoneNo.getPhone().toString().trim();
                }
            }
            premise_Id = toDoCase.getPremiseId().getIdValue().toString().trim();
            currentUser = toDoCase.getUserId().getIdValue().toString().trim();

            // Both characteristic type codes are trimmed before they are written into the request.
            phonecharTypeCd = getCharTypePhoneNumber().trim();
			caseIdCharTypeCd = getCharTypeCaseId1().trim();
            try {
                Document newCaserequest = DocumentHelper.createDocument();

                Element newCaseroot = newCaserequest.addElement(BUSINESS_OBJECT);
                newCaseroot.addElement("caseType").addText(CASE_TYPE_CD);
                newCaseroot.addElement("accountId").addText(accountId);
                newCaseroot.addElement("personId").addText(person_Id);
                newCaseroot.addElement("premiseId").addText(premise_Id);
                newCaseroot.addElement("user").addText(currentUser);

                // The first list entry always links the new case to this case by using the case id
                // characteristic type.
                Element newCaseChar1 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
                newCaseChar1.addElement("characteristicType").addText(caseIdCharTypeCd);
                // This case's id goes in as the foreign key value, untrimmed.
                newCaseChar1.addElement("characteristicValueForeignKey1").addText(toDoCase.getId().getIdValue().toString());

                // The phone entry is added only when at least one matching phone was found, so an
                // empty string leaves it out.
                if (StringUtilities.notEmptyOrBlank(phone_Number)) {
                    Element newCaseChar2 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
                    newCaseChar2.addElement("characteristicType").addText(phonecharTypeCd);
                    newCaseChar2.addElement("adhocCharacteristicValue").addText(phone_Number);
                }

                try {

                    result = BusinessObjectDispatcher.execute(newCaserequest, BusinessObjectActionLookup.constants.ADD);

                } catch (Exception e) {
                    throw e;
                }

                newCaseroot = result.getRootElement();
                autoReconnectCaseId = newCaseroot.element("toDoCaseId").getData().toString();


                saveChanges();

            } catch (ApplicationError e) {
                e.printStackTrace();
                throw e;
            }

            // Record the new case id as a characteristic on this case.
            addcharARCONID(autoReconnectCaseId);

            return;
        }
    }

    /** 
     * Adds a characteristic to this case pointing to the given case id.
     */
    private void addcharARCONID(String parmAutoReconnectCaseId) {
        // This uses the second case id characteristic type, not the one written on the new case.
        CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(getCharTypeCaseId2().trim());
        // The third key part is always zero, so repeated calls for the same type and case build
        // the same key.
        CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);
        CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
        caseCharacteristic_DTO.setId((EntityId) caseCharId);
        caseCharacteristic_DTO.setCharacteristicValueForeignKey1(parmAutoReconnectCaseId);
        caseCharacteristic_DTO.newEntity();
    }
}
