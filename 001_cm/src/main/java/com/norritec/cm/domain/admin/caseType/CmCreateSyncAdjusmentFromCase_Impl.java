/*
 * Runs as a case exit-status algorithm that moves the negated AMTNEG case characteristic amount
 * off the account's cash-deposit service agreement and bills it at once. invoke first finds the
 * deposit SA, then posts a SYNC_SEC adjustment through a business service, then a frozen XFER
 * adjustment toward the utility SA. It then queries the frozen unbilled adjustments created since
 * the account's latest bill. Those go into an off-cycle bill generator that is added as PENDING
 * and then updated to COMPLETE. setCase must run before invoke, because every step reads the
 * account from the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateSyncAdjusmentFromCase_Impl extends
        CmCreateSyncAdjusmentFromCase_Gen implements ExitStatusAlgorithmSpot {

    private static Logger logger = LoggerFactory.getLogger(CmCreateSyncAdjusmentFromCase_Impl.class);
    /**
     * Set by setCase and read by invoke and getswapedAdjId for the case's account and
     * characteristics.
     */
    private ToDoCase toDoCase;
    /**
     * Starts as null and is only assigned inside invoke's search loop; invoke then passes it to
     * both adjustments.
     */
    private ServiceAgreement depositSA = null;
    /**
     * Supplies the case characteristic lookup and the utility SA lookup.
     */
    CCBUtils ccbutil=new CCBUtils();

    @Override
    public void setCase(ToDoCase paramToDoCase) {
        toDoCase = paramToDoCase;
    }

    /**
     * The body is empty, so the status handed in is neither stored nor read by invoke.
     */
    @Override
    public void setNextCaseStatus(CaseStatus paramCaseStatus) {

    }

    @Override
    public void invoke() {
        logger.info("<<<<<<<<<<<Start Of The Invoke Methode In CmCreateSyncAdjusmentFromCase_Impl>>>>>>>>>>>");
        Account_Id accountId = toDoCase.getAccountId();
        logger.info("fecthed Account Id >>>>>>"+accountId.getIdValue());        
        // Loads every SA on the case's account; the loop below keeps the first match in query
        // order.
        Query<ServiceAgreement> saQuery = createQuery(
        "from ServiceAgreement sa where sa.account=:account");
        saQuery.bindEntity("account", accountId.getEntity());
        for (ServiceAgreement serviceAgreement : saQuery.list()) {
            // Takes the first SA with service type "M" (trimmed, any case) and the cash-deposit
            // role that is active or reactivated; inactive ones are skipped.
            if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
                if(serviceAgreement.getStatus().isActive()||serviceAgreement.getStatus().isReactivated()) {
                    depositSA=serviceAgreement;
                    break;
                }
            }
        }
        logger.info(" deposte Sa is >>>>>>>>>>"+depositSA);
        if(depositSA==null) {
            addError(MessageRepository.depSaNotActice());
        }
        String adjAmt="";
        // The AMTNEG characteristic is fetched twice, once for the blank-or-null test and once to
        // keep its value.
        if(!StringUtilities.isBlankOrNull(ccbutil.getCaseCharVal(new CharacteristicType_Id("AMTNEG").getEntity(),toDoCase))){
            adjAmt = ccbutil.getCaseCharVal(new CharacteristicType_Id("AMTNEG").getEntity(),toDoCase);
        }
        logger.info("Adjusment Amount from case char(AMTNEG)>>>>>>>>>> "+adjAmt);
        // The string is parsed with ICU BigDecimal and its sign flipped, so an AMTNEG of "150.00"
        // yields -150.00 and the string "-150.00" is passed to both adjustments.
        BigDecimal adjAmtNegate=(new BigDecimal(adjAmt)).negate();
        // The adjustment id this returns is not kept; the bill later takes its adjustments from
        // the query in getswapedAdjId instead.
        createAdjustment(depositSA.getId().getIdValue(), "SYNC_SEC",adjAmtNegate.toString());
        
        // Looked up after the SYNC_SEC adjustment; it is the transfer target for the XFER
        // adjustment.
        ServiceAgreement utilitySa = ccbutil.getUtilitySA(toDoCase);
        logger.info("Adjusment Amount -ve from case char(AMTNEG)>>>>>>>>>> "+adjAmtNegate);
     // Work On Negative Adjustment With Transfer  
        
        createTransferAdjustment(depositSA, "XFER", adjAmtNegate.toString(), utilitySa);// transfer to utility sa
        // Runs after both adjustments are created, so the query for adjustments since the last
        // bill can find them; the returned generator id is then needed to complete the bill.
        String offCycleId=generateOffCycleBillL(accountId,getswapedAdjId());
        completeOffCycleBill(accountId.getIdValue(), offCycleId);
        logger.info("<<<<<<<<<<End Of the Invoke Method>>>>>>>");
    }

    // Create Adjustment on deposite sa
    private String createAdjustment(String adjSA, String adjType, String adjFee) {
        logger.info("<<<<<<<<<<<create Adjustment on deposite sa Start>>>>>>>>>>");
        String adjustment_Id = null;
        Document request = DocumentHelper.createDocument();
        // The root element name selects the business service that is executed.
        Element root = request.addElement("C1-CreateAdjustmentWithAppr");
        root.addElement("saId").addText(adjSA);
        root.addElement("adjustmentType").addText(adjType);
        root.addElement("adjustmentAmount").addText(adjFee);
        logger.info("adjustment xml:::"+root.asXML());
        // The request document is sent to the service and a response document comes back; its root
        // holds the created adjustment id.
        Document result = BusinessServiceDispatcher.execute(request);
        root = result.getRootElement();
        adjustment_Id = root.valueOf("adjustmentId");
        logger.info("Generated adjusment Id >>>>>>>>>>>"+adjustment_Id);
        return adjustment_Id;
    }

    // Generate Off-Cycle-Bill
    private String generateOffCycleBillL(Account_Id accountId,List<Adjustment_Id> adjIds) {
        logger.info("<<<<<<<<<start of the generateOffCycleBillL>>>>>>>>>>>");
        // The request gets its root element here; the separate response document is replaced by
        // whatever add returns.
        Document offCycleBillDocReq = DocumentHelper.createDocument();
        Document offCycleBillDocRes = DocumentHelper.createDocument();
        Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
        // The bo element repeats the root name, and boStatus PENDING creates the generator in its
        // first state.
        reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
        reqRoot.addElement("accountId").addText(accountId.getIdValue());
        reqRoot.addElement("boStatus").addText("PENDING");
        reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
        
        // One adjustmentList entry with an adjustmentId is added per id, so two ids give two
        // entries; an empty list leaves adjustmentInfo with no children.
        Element saInfo = reqRoot.addElement("adjustmentInfo");
        for (Adjustment_Id adjId : adjIds) {
            logger.info("adjustmentId "+adjId.getIdValue());
            Element saList = saInfo.addElement("adjustmentList");
            saList.addElement("adjustmentId").addText(adjId.getIdValue());
        }
        
        Element generateInfo = reqRoot.addElement("generateInfo");
        // The cutoff, accounting and bill dates all use the date part of the current system
        // date-time.
        generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
        generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
        generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
        generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
        generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
        logger.info(offCycleBillDocReq.asXML().toString());
         // Adding the business object creates the generator; its new id is read from the response
         // root.
         offCycleBillDocRes=BusinessObjectDispatcher.add(offCycleBillDocReq);
        Element updaterequestRoot= offCycleBillDocRes.getRootElement();
        String offCycleGeneratorId= updaterequestRoot.elementText("offCycleBillGeneratorId");
        logger.info("start of the generateOffCycleBillL"+offCycleGeneratorId);
        return offCycleGeneratorId;
    }

    /**
     * Updates the same generator id to COMPLETE, stamping it with the process date-time, whereas
     * generation used the system date-time.
     */
    private void completeOffCycleBill(String acctId, String offCycleGeneratorId ) {
        logger.info("complete offcycle bill start");
        Document completeOffCycBillreq = DocumentHelper.createDocument();
        Document completeOffCycBillres = DocumentHelper.createDocument();
        Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
        updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
        updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
        updateRequestRoot.addElement("accountId").addText(acctId);
        updateRequestRoot.addElement("boStatus").addText("COMPLETE");
        logger.info("off cycle bill completed date time>>>>>"+getProcessDateTime().toString());
        updateRequestRoot.addElement("statusDateTime").addText(getProcessDateTime().toString());
        completeOffCycBillres=BusinessObjectDispatcher.update(completeOffCycBillreq);
        logger.info("complete offcycle bill end");
    }
    
    /**
     * Creates a frozen adjustment on adjSA whose amount is transferred to tradjSA; zero amounts
     * are refused through setAllowZeroAmount(FALSE).
     */
    private Adjustment createTransferAdjustment(ServiceAgreement adjSA,String adjType, String adjFee,ServiceAgreement tradjSA) {
        logger.info("<<<<<<<<<<<Create Transfer Adjustment>>>>>>>>>>>>");
        CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
        frozenAdj.setServiceAgreement(adjSA);
        frozenAdj.setAdjustmentType(new AdjustmentType_Id(adjType).getEntity());
        // The amount string, for example "-150.00", is turned straight into Money.
        frozenAdj.setAdjustmentAmount(new Money(adjFee));
        frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
        frozenAdj.setAllowZeroAmount(Bool.FALSE);
        frozenAdj.setTransferServiceAgreement(tradjSA);
        // The adjustment is created by the source SA, and the created adjustment is then read back
        // from the same data object.
        adjSA.createFrozenAdjustment(frozenAdj);
        return frozenAdj.getAdjustment();

    }
    
    // Frozen, unbilled adjustments on the case's account created after its latest bill
    private List<Adjustment_Id> getswapedAdjId(){
        logger.info("<<<<<<<<<Fetching all swaped adjustment>>>>>>>>");
        List<Adjustment_Id> adjustment_Id=new ArrayList<Adjustment_Id>();
        // DISTINCT because the join with ci_bill repeats each adjustment once per bill on the
        // account. If the account has no bill, the outer join keeps its rows and every frozen
        // unbilled adjustment is taken.
        PreparedStatement preparedStatement = createPreparedStatement(
                 "select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID(+)=sa.acct_id and sa.acct_id=:acctId and  FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and (FT.CRE_DTTM> (select max(BILL.CRE_DTTM) from ci_bill bill \t\twhere BILL.ACCT_ID=:acctId) or not exists (select 1 from ci_bill bill2 where bill2.ACCT_ID=:acctId)) ");
        // The one acctId binding serves all three placeholders: the outer account filter, the
        // latest-bill subquery and the no-bill check.
        preparedStatement.bindId("acctId", toDoCase.getAccountId());
        List<SQLResultRow> adjList=preparedStatement.list();
        for (SQLResultRow row : adjList) {
            // The ADJ_ID column value is trimmed before it becomes an Adjustment_Id.
            adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
            logger.info("adjustment_Id>>>> "+row.get("ADJ_ID").toString().trim());
        }
        logger.info("adjustment_Ids size "+adjustment_Id.size());
        return adjustment_Id;
    }
}
