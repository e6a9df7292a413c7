/*
 * Enter-status algorithm for a to-do case that assigns the case's premise service point and
 * account to a meter read cycle and route chosen from the case's characteristics. invoke reads the
 * account and premise from the case. It keeps the last matching electric service agreement and the
 * last service point at the premise, then hands off to getCaseCharData. getCaseCharData reads the
 * case characteristics by SQL, copies some of them onto the account, and calls setAcctSPField,
 * which picks a cycle by consumer type and uses getServiceRoute to find the route. The steps pass
 * data through instance fields, so setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CMSetServiceCycle_Impl extends CMSetServiceCycle_Gen implements EnterStatusAlgorithmSpot {
    ServicePoint sp;
    ServiceAgreement serviceAgreement;
    ServiceAgreement utilitySA;
    Account_Id accountId;
    ToDoCase todoCase;
    Premise_Id premiseID;
    PreparedStatement selectStatement;
    ServiceAgreementContractQuantity_Id serAgreConQty = null;
    /**
     * Route code set by getServiceRoute and later written onto the service point by
     * setAcctSPField.
     */
    String mrroute;
    private CMFeatureConfigurationValue_Impl featureConfigValue = null;
    String rateSch = null;
    String stCode = null;
    /**
     * custType, bookNo and seqNo are filled from the case characteristic rows in getCaseCharData;
     * custType selects the cycle branch, and seqNo becomes the route sequence.
     */
    String custType = null;
    String charType = null;
    String bookNo = null;
    String seqNo = null;
    private static final String MeterRead_Id = null;
    String cType = null;
    String loadUnittype = null;
    String contQType = null;
    BigDecimal sroute;
    /**
     * Returns null, as do the next two getters, so this algorithm supplies no next status,
     * transition condition or auto-transition flag.
     */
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

    @Override
    public void setCase(ToDoCase toDoCase) {
        todoCase = toDoCase;

    }

    /**
     * The original status is not used by this algorithm.
     */
    @Override
    public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

    }

    @Override
    public void invoke() {

        accountId = todoCase.getAccountId();
        premiseID = todoCase.getPremiseId();

        // Lists every service agreement of the case's account, binding the account entity fetched
        // through the case.
        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
        saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) todoCase.fetchAccount().getId().getEntity());
        Iterator saIterator = saQuery.list().iterator();
        while (saIterator.hasNext()) {
            serviceAgreement = (ServiceAgreement) saIterator.next();
            // Matches a service type id of "E" (trimmed, any case) with a blank special role; each
            // match overwrites utilitySA, so the last one in list order is kept.
            if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
                    .equalsIgnoreCase("E")
                    && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
                utilitySA = serviceAgreement;
            }
        }

        // Without a premise no service point is looked up, and the premise-required error is added
        // instead.
        if (premiseID != null) {
            Query spQuery = createQuery("from ServicePoint sp where sp.premise=:PremiseID");
            spQuery.bindEntity("PremiseID", (SimpleKeyedBusinessEntity) todoCase.fetchPremise().getId().getEntity());
            Iterator spIterator = spQuery.list().iterator();
            while (spIterator.hasNext()) {
                // Each service point overwrites sp, so the one left after the loop is the last one
                // the query returned.
                sp = (ServicePoint) spIterator.next();

            }
        } else
            addError(MessageRepository.premiseRequired());

        // Runs after sp has been chosen, because setAcctSPField reads sp.
        getCaseCharData();
    }

    /**
     * This Method is used to get Cases CharData
     *
     */
    private void getCaseCharData() {
        // Joins the case's characteristics to their characteristic types to get each type's flag
        // along with the predefined value, the ad hoc value and the type code.
        selectStatement = createPreparedStatement(
                "select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
        selectStatement.bindId("caseId", (StringId) todoCase.getId());
        List<SQLResultRow> rows = selectStatement.list();
        for (SQLResultRow seqrow1 : rows) {
            String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
            String preValue = seqrow1.getString("CHAR_VAL").toString().trim();
            String adhocValue = seqrow1.getString("ADHOC_CHAR_VAL").toString().trim();
            // The assignment inside the test puts the consumer-type parameter's id into cType
            // before comparing. For example, a row code "CTYP " trims to "CTYP" and matches a
            // parameter "ctyp", so custType takes the row's predefined value.
            if (seqrow1.getString("CHAR_TYPE_CD").trim()
                    .equalsIgnoreCase(cType = getConsumerType().getId().getIdValue().trim())) {
                custType = preValue;
                setAccountChar(charFlg, cType, preValue, adhocValue);

            }
            // A row that matches the book-number type supplies bookNo from its ad hoc value and is
            // also copied to the account.
            if (seqrow1.getString("CHAR_TYPE_CD").trim()
                    .equalsIgnoreCase(cType = getBookNo().getId().getIdValue().trim())) {
                bookNo = adhocValue;
                setAccountChar(charFlg, cType, preValue, adhocValue);
            }
            // The route-sequence value is kept only in seqNo and is not copied to the account.
            if (seqrow1.getString("CHAR_TYPE_CD").trim()
                    .equalsIgnoreCase(cType = getRouteSequence().getId().getIdValue().trim())) {
                seqNo = adhocValue;
            }
        }
        // Runs once after all rows have been read, using whichever values the matching rows left.
        setAcctSPField(custType, bookNo);

    }

    /**
     * Copies case characteristic data onto the account, dated with the system date. ADV-flagged
     * rows add their ad hoc value under the book-number characteristic type. DFV rows with the
     * predefined value "SBM" add "Y" under the "SBMCUST" type.
     */
    private void setAccountChar(String charFlg, String cType, String preValue, String adhocValue) {
        if (charFlg.equalsIgnoreCase("ADV")) {
            AccountCharacteristic_DTO acctDTO = todoCase.getAccountId().getEntity().getCharacteristics()
                    .newChildDTO();
            acctDTO.setAdhocCharacteristicValue(adhocValue);
            todoCase.getAccountId().getEntity().getCharacteristics().add(acctDTO,
                    new CharacteristicType_Id(getBookNo().getId().getIdValue().toString().trim()),
                    getSystemDateTime().getDate());
        }

        if (charFlg.equalsIgnoreCase("DFV") && preValue.trim().equals("SBM")) {
            AccountCharacteristic_DTO acctDTO = todoCase.getAccountId().getEntity().getCharacteristics()
                    .newChildDTO();
            acctDTO.setCharacteristicValue("Y");
            todoCase.getAccountId().getEntity().getCharacteristics().add(acctDTO,
                    new CharacteristicType_Id("SBMCUST"), getSystemDateTime().getDate());
        }

    }

    /**
     * The service point and account changes collect in these two DTOs and are written back only at
     * the end of the method.
     */
    private void setAcctSPField(String custType, String bookNo) {
        ServicePoint_DTO spDto = sp.getDTO();
        Account_DTO acctDTO = todoCase.getAccountId().getEntity().getDTO();
        // The book number is used directly as the account's access group id.
        acctDTO.setAccessGroupId(new AccessGroup_Id(bookNo));
        if (premiseID != null) {
            Query spQuery = createQuery("from ServicePoint sp where sp.premise=:PremiseID");
            spQuery.bindEntity("PremiseID", (SimpleKeyedBusinessEntity) todoCase.fetchPremise().getId().getEntity());
            Iterator spIterator = spQuery.list().iterator();
            while (spIterator.hasNext()) {
                sp = (ServicePoint) spIterator.next();

            }
        } else
            addError(MessageRepository.premiseRequired());
        // Branches compare the trimmed consumer type exactly, case-sensitive. In each branch one
        // cycle parameter supplies both the meter read cycle and the bill cycle and drives the
        // route lookup. For example, "NON SBM" with a non-SBM cycle of "C2" gives the service
        // point cycle C2, bill cycle C2, and a route searched within C2.
        if (custType.toString().trim().equals("SBM")) {
            MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(getSbmCycle().getId().getIdValue().toString().trim());
            MeterReadCycle mrCycle = mrCycleId.getEntity();
            getServiceRoute(mrCycle);
            spDto.setMeterReadCycleId(
                    new MeterReadCycle_Id(getSbmCycle().getId().getIdValue().toString().trim()));

            acctDTO.setBillCycleId(
                    new BillCycle_Id(getSbmCycle().getId().getIdValue().toString().trim()));
        }
        if (custType.toString().trim().equals("NON SBM")) {
            MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(
                    getNonSbmCycle().getId().getIdValue().toString()
                            .trim());
            
            MeterReadCycle mrCycle = mrCycleId.getEntity();
            getServiceRoute(mrCycle);
            spDto.setMeterReadCycleId(
                    new MeterReadCycle_Id(getNonSbmCycle().getId().getIdValue().toString().trim()));

            acctDTO.setBillCycleId(
                    new BillCycle_Id(getNonSbmCycle().getId().getIdValue().toString().trim()));
        }

        // The HV branch runs only when the HV cycle parameter resolves to a non-null value.
        if (custType.toString().trim().equals("HV") && getHVCycle() != null) {

            MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(
                    getHVCycle().getId().getIdValue().toString()
                            .trim());
            MeterReadCycle mrCycle = mrCycleId.getEntity();
            getServiceRoute(mrCycle);
            spDto.setMeterReadCycleId(
                    new MeterReadCycle_Id(getHVCycle().getId().getIdValue().toString().trim()));

            acctDTO.setBillCycleId(
                    new BillCycle_Id(getHVCycle().getId().getIdValue().toString()
                            .trim()));

        }
        // The route comes from the last getServiceRoute call. seqNo is parsed as an integer, so
        // "0045" becomes 45, while a non-numeric value throws NumberFormatException.
        spDto.setMeterReadRoute(mrroute);
        spDto.setMeterReadCycleRouteSequence(new BigInteger(seqNo));
        sp.setDTO((DataTransferObject) spDto);
        todoCase.getAccountId().getEntity().setDTO((DataTransferObject) acctDTO);
    }

    /**
     * Finds the route within the given cycle whose book-number characteristic's ad hoc value
     * equals bookNo. The query returns only the route code column, and firstRow takes the first
     * match when several exist.
     */
    private void getServiceRoute(MeterReadCycle mrCycle) {
        Query serviceRoute = createQuery(
                " from MeterReadRouteCharacteristic as meterReadChar  where meterReadChar.id.characteristicType=:bookType  and meterReadChar.adhocCharacteristicValue=:bookNo "
                        +
                " and meterReadChar.id.meterReadRoute.id.meterReadCycle=:mrCycle");

        serviceRoute.bindEntity("bookType", (SimpleKeyedBusinessEntity) getBookNo());
        serviceRoute.bindEntity("mrCycle", (SimpleKeyedBusinessEntity) mrCycle);
        serviceRoute.bindStringProperty("bookNo",
                MeterReadRouteCharacteristic.properties.adhocCharacteristicValue,
                bookNo);
        serviceRoute.addResult("serviceRoute",
                "meterReadChar.id.meterReadRoute.id.meterReadRoute");
        // Adds the no-book-number error when no route in the cycle has this book number.
        if (serviceRoute.listSize() == 0)
            addError(MessageRepository.noBookNumberAvailable());
        mrroute = (String) serviceRoute.firstRow();

    }

}
