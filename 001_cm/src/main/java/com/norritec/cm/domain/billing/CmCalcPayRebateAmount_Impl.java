package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl_DTO;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Post-bill-completion algorithm. For a completed bill with no arrears, it works out a percentage
 * rebate on the EC and FC calculation lines of the electricity segments. It stores the rebate as a
 * bill characteristic and adds a row to the pay rebate detail table.
 */
public class CmCalcPayRebateAmount_Impl extends
        CmCalcPayRebateAmount_Gen
        implements CustomerClassPostBillCompletionAlgorithmSpot {
	private static Logger logger = LoggerFactory.getLogger(CmCalcPayRebateAmount_Impl.class);
	private Bill bill;
	private BigDecimal billAmount;
	private Account acct;
	private Account_Id acctId;
	BigDecimal rebateAmount = new BigDecimal("0");
	String  billType = "";
	/**
	 * calculateBillAmount fills this with the electricity segments of the bill, and
	 * calculateRebateAmount reads it. Nothing in this class ever clears it.
	 */
	List<BillSegment_Id> billableSegmentIdList = new ArrayList<BillSegment_Id>();
	List<String> ecRateSqArry  = new ArrayList<String>();
    List<String> fcRateSqArry  = new ArrayList<String>();
    List<String> stRateSqArry  = new ArrayList<String>();
    List<String> rLstRateSqArry = new ArrayList<String>();
    CCBUtils ccbUtils = new CCBUtils();
    /**
     * Starts as "F". Only invoke changes it, and only to "T", which makes calculateRebateAmount
     * use the rural rate for both EC and FC.
     */
    String rurlarFlg = "F";
    /*
    Purpose: Get the bill entity
    */
    @Override
    public void setBill(Bill newBill) {
        logger.info("############## Inside Setter Methor setBill() ############");
        bill  = newBill;
    }

    /*
    Purpose: Execute the algorithm and calculate the rebate on bill
    */
    @Override
    public void invoke() {
    	// Each parameter is a comma list split without trimming, so "1, 2" yields "1" and " 2". An
    	// entry with a space never matches a trimmed SA type. A sequence entry with a space, or an
    	// empty parameter (one empty element), makes new BigInteger fail later in
    	// calculateRebateAmount.
    	String ecList = getECRateComponentSequence();
		String ecListArr[] = ecList.split("\\,");
    	ecRateSqArry = Arrays.asList(ecListArr);
    	
    	String fcList = getFCRateComponentSequence();
		String fcListArr[] = fcList.split("\\,");
    	fcRateSqArry = Arrays.asList(fcListArr);
		
		String stList = getSaTypeList();
		String stListArr[] = stList.split("\\,");
    	stRateSqArry = Arrays.asList(stListArr);
    	
		String rurlarstList = getRurlarSaTypeList();
		String rustListArr[] = rurlarstList.split("\\,");
    	rLstRateSqArry = Arrays.asList(rustListArr);
    	
        logger.info("#################### Inside invoke method()  ##################");

        // Empty when the bill has no BILLTYPE characteristic.
        billType = getBillCharTypeValue(bill);
        acct = bill.getAccount();
        acctId = acct.getId();

        // If the Rebate Flag is YES and
        // If Automated Detection of Bill Type is neither blank nor Provisional Bill then
        // calculate rebate on itemization charges
        // else
        // Skip calculating rebate
        
        if(getRebateFlag().trim().equals("YES")){

        	// Only bills that are not credit notes and carry neither a CMBRFLG nor a CMBRPREV
        	// characteristic go on.
        	if( isNull(bill.getCrNoteFromBillId()) && getBillCharVal(bill)){
        		// Only bills without an off-cycle bill generator id are rebated.
        		String offCycBillId = bill.getOffCycleBillGeneratorId().trim();
        		if(isBlankOrNull(offCycBillId) || offCycBillId.equals("") || isEmptyOrNull(offCycBillId)){
        			// The SA type is taken from the CMSTCD characteristic of the latest-started
        			// electric SA of the account.
        			String energySa = getSAId(acct);
        			logger.info("<<<<<<<<<<<<<<<energySa>>>>>>>>>>>>>>>>"+energySa);
        			String stType = ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(energySa).getEntity(), new CharacteristicType_Id("CMSTCD").getEntity());

        			// SA types in the SA type list get no rebate; types in neither list take this
        			// standard path.
        			if(!stRateSqArry.contains(stType.trim())){
        				if(!rLstRateSqArry.contains(stType.trim())){
        					// Bills typed PROV get no rebate.
        					if((!billType.equals("PROV")) && (!isBlankOrNull(billType) || !billType.equals(""))){
        						boolean isArrearOnBill = true;

        						// Must run before calculateRebateAmount, because through
        						// calculateBillAmount it fills billableSegmentIdList and
        						// billAmount, which the rebate and the detail row both use.
        						isArrearOnBill = validateArrearOnBill();
        						if(!isArrearOnBill){
        							rebateAmount = calculateRebateAmount(billableSegmentIdList);
        							setBillChar(rebateAmount);

        							// billAmount is the value calculateBillAmount set during the
        							// arrear check.
        							insertRecordInTable(bill, acctId, rebateAmount, billAmount);
        						}

        						else{
        							logger.info("######## Bill Type is Provisional Bill : "+bill);
        						}
        					}

        				}
        			}
        			// Rural SA types use the rural interest rate
        			if(rLstRateSqArry.contains(stType.trim())){
        				// Set before calculateRebateAmount so that both EC and FC take the rural
        				// interest rate.
        				rurlarFlg = "T";
        				if((!billType.equals("PROV")) && (!isBlankOrNull(billType) || !billType.equals(""))){
    						boolean isArrearOnBill = true;

    						isArrearOnBill = validateArrearOnBill();
    						if(!isArrearOnBill){
    							rebateAmount = calculateRebateAmount(billableSegmentIdList);
    							setBillChar(rebateAmount);

    							insertRecordInTable(bill, acctId, rebateAmount, billAmount);
    						}

    						else{
    							logger.info("######## Bill Type is Provisional Bill : "+bill);
    						}
    					}
        			}
        		}
        	}
        }

    }

    /*
    Purpose: Gets the Bill Type Characteristic Value from the Bill Entity passed as an text Parameter.
    */
    @Override
    public String getBillCharTypeValue(Bill billEntity){
        logger.info("############## Inside getBillCharTpeValue Method #############");

        Set<BillCharacteristic> billCharSet = billEntity.getCharacteristics().asSet();
        Iterator<BillCharacteristic> billChars = billCharSet.iterator();
        String billCharTypeCd ="";
        String billTypeValue = "";

        // The first BILLTYPE characteristic found ends the loop; its value is trimmed.
        while(billChars.hasNext()){
            BillCharacteristic billChar = billChars.next();
            billCharTypeCd 		= billChar.getId().getCharacteristicType().getId().getIdValue().trim();
            logger.info("############# BIll Type is: "+billCharTypeCd+" ################");

            if(billCharTypeCd.equals("BILLTYPE") || (billCharTypeCd == "BILLTYPE")){
                billTypeValue = billChar.getCharacteristicValue().trim();
                break;
            }
        }
        return billTypeValue;
    }

    /*
     Purpose: Validates the Bill on basis of following parameter
     i)  Arrear Check : Total Due Amount - (Bill Amount + Bill Adjustment) + LPSC > 1 (Returns True)
     */
    private boolean validateArrearOnBill(){

        //variable
        BigDecimal totalBillAmount = new BigDecimal("0");
        BigDecimal dueAmountOnAccount = new BigDecimal("0");


        //Get the Total Due amount on the Account Entity
        CMAccountDue_Impl cmAccDueOb = new CMAccountDue_Impl();
        // Rounded to 2 places to match the scale of the bill and adjustment totals it is compared
        // with.
        dueAmountOnAccount 	= cmAccDueOb.getAccCurrBalanceRebate(acctId);
        dueAmountOnAccount	= dueAmountOnAccount.setScale(2, BigDecimal.ROUND_HALF_UP);
        logger.info("################ Total due amount on the account is : "+dueAmountOnAccount+"  ########");

        //Calculte Current Bill Amount
        BigDecimal billAmt = new BigDecimal("0");
        // Side effect: resets billAmount and appends this bill's electric segments to
        // billableSegmentIdList.
        billAmt 		= 	billAmt.add(calculateBillAmount(bill));
        logger.info("################ Total current Bill amount is : "+billAmt+" #############") ;

        //Calculate Adjustment Amount on the Bill
        BigDecimal adjAmount = calcAdjustmentsAmtOnBill(bill.getId());

        //Calculate the Total bill amount
        totalBillAmount = totalBillAmount.add(billAmt).add(adjAmount);

        //Subtract
        BigDecimal diffAmt = dueAmountOnAccount.subtract(totalBillAmount);

        logger.info("######### Difference of (DueAmount - Total BillAmount) is : "+diffAmt+"  ######");

        // LPSC is fixed at zero here, so the check reduces to the due amount minus (bill amount
        // plus adjustments).
        BigDecimal lpscAmount = new BigDecimal("0.00");
        logger.info("######### LPSC amount is : "+lpscAmount+"  ######");

        //calculate the diff
        diffAmt = diffAmt.add(lpscAmount);

        logger.info("######### Sum of (arrear + lpsc) is : "+diffAmt+"  ######");


        // An arrear exists only when strictly more than 1.00 is left. For example, due 1500.00,
        // bill 1200.00 and adjustments -100.00 leave 400.00, an arrear, so no rebate. Due 1100.80
        // leaves 0.80, no arrear, and exactly 1.00 is also no arrear.
        if(diffAmt.doubleValue() > 1.00){
            logger.info("######### Arrear Exist on the Bill ###################");
            return true;
        }
        else{
            return false;
        }


    }

    /*
    Purpose: Calculate the Bill Amount from the calculation headers of all bill segments of the Bill,
    and collect the electricity bill segments for the rebate calculation
    */
    @Override
    public BigDecimal calculateBillAmount(Bill billEntity){

        // Reset the bill amount
        billAmount = new BigDecimal("0");
        // Only billAmount is reset; billableSegmentIdList keeps earlier entries. A second call
        // lists each electric segment again, and calculateRebateAmount would then count it twice.
        Bill_Id bill_Id = billEntity.getId();

        //Query the CI_BSEG Table and get all the bill segments for the particular Bill
        Query<BillSegment> bSegQuery = createQuery(" From BillSegment bSeg where bSeg.billId=:billID ");
        bSegQuery.bindId("billID", bill_Id);

        List<BillSegment> bsegList = bSegQuery.list();

        // Validate the Query List
        if(bsegList.size() > 0){

            logger.info("################### BillSegment List Size is "+bsegList.size()+" ####");

            //Iterate for each BillSegment
            for(BillSegment bSeg : bsegList){

                // Every segment's calculation headers add to billAmount whatever its service type.
                // Only service type E, matched ignoring case, also enters billableSegmentIdList.
                BillSegment bSegment = bSeg;

                //Get the Bill Segment ID
                BillSegment_Id bSegId = bSeg.getId();
                logger.info("############ BillSegment ID : "+bSeg+"################");

                //Get the Service Agreement ID for this Bill Segment
                ServiceAgreement_Id sAgreementId = bSegId.getEntity().getServiceAgreement().getId();
                ServiceAgreement sa = sAgreementId.getEntity();

                logger.info("################## Service Agreement ID is : "+sAgreementId );

                //Get the Service Type
                String saServiceType = sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim();

                // Check the Service Type
                // If Electricity then remember the bill segment for the rebate; the Amount is added in both cases
                if(saServiceType.equalsIgnoreCase("E")){

                    //add the billsegment id for those segment which are electricity
                    billableSegmentIdList.add(bSegId);
                    //get the bill segment calculation header
                    Set<BillSegmentCalculationHeader> bSegCalcSet = bSegment.getCalculationHeaders().asSet();
                    Iterator<BillSegmentCalculationHeader> bSegCalcIterator = bSegCalcSet.iterator();

                    while(bSegCalcIterator.hasNext()){

                        BillSegmentCalculationHeader bsegCalcHeader = bSegCalcIterator.next();
                        //Total Bill Segment Charge
                        billAmount			= 	billAmount.add(bsegCalcHeader.getCalculatedAmount().getAmount());
                        logger.info("##################### BillSegment Amount is : "+billAmount +" INR ###########");
                    }
                }
                //Other service types: add the billsegment amount only
                else{
                    //get the bill segment calculation header
                    Set<BillSegmentCalculationHeader> bSegCalcSet = bSegment.getCalculationHeaders().asSet();
                    Iterator<BillSegmentCalculationHeader> bSegCalcIterator = bSegCalcSet.iterator();

                    while(bSegCalcIterator.hasNext()){
                        BillSegmentCalculationHeader bsegCalcHeader = bSegCalcIterator.next();
                        //Total Bill Segment Charge
                        billAmount			= 	billAmount.add(bsegCalcHeader.getCalculatedAmount().getAmount());
                        logger.info("##################### BillSegment Amount is : "+billAmount +" INR ###########");
                    }
                }

            }
        }

        // set the scale
        billAmount			= 	billAmount.setScale(2, BigDecimal.ROUND_HALF_UP);

        //Display the bill Amount
        logger.info("######## Total Bill Amount is : "+billAmount+" INR. ####################");
        // Rounded half up to 2 places, e.g. 1234.565 becomes 1234.57; the result is 0.00 when the
        // bill has no segments.
        return billAmount;
    }

    /*
    Purpose: Calculate the Adjustment present on the bill that have been swiped before completing the bill
    */
    private BigDecimal calcAdjustmentsAmtOnBill(Bill_Id billId){

        //Declare the Variable
        BigDecimal ftTotalAmount =  new BigDecimal("0");

        //Write the query
        StringBuilder adjustmentQuery = new StringBuilder(" SELECT NVL(SUM(FT.TOT_AMT),0) TOT_AMT FROM CI_ADJ ADJ, CI_FT FT WHERE ADJ.ADJ_ID=FT.SIBLING_ID ");
        // Only frozen adjustment transactions count, and the CMPAYREB adjustment type is left out,
        // so rebate adjustments never enter the bill total.
        adjustmentQuery.append(" AND ft.freeze_sw='Y' AND FT.FT_TYPE_FLG='AD' and ADJ.ADJ_TYPE_CD !='CMPAYREB' ");
        adjustmentQuery.append(" AND FT.BILL_ID=:billID ");

        PreparedStatement checkAdjustmentQuery = createPreparedStatement(adjustmentQuery.toString());
        checkAdjustmentQuery.bindId("billID", billId);

        // NVL makes the SUM return one row holding 0 when no adjustment matches, so TOT_AMT is
        // always read.
        if(checkAdjustmentQuery.list().size() > 0){
            SQLResultRow first_row = checkAdjustmentQuery.firstRow();
            ftTotalAmount = first_row.getBigDecimal("TOT_AMT");
        }
        checkAdjustmentQuery.close();

        logger.info("########## Total Amount of all Adjustments swipe on the BIll is : "+ftTotalAmount);

        return ftTotalAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /*
    Purpose: Rebate is calculated. The calc lines of each Bill segment are checked, and the amounts of the lines
    whose rate component sequence is in the EC or FC list are summed. Then, the EC, FC Rate Component Rebate is
    calculated, and these amounts are added and passed in return.
    */
    @Override
    public BigDecimal calculateRebateAmount(List<BillSegment_Id> bsegList){
        //Declare variables
        BigDecimal rebateAmt = new BigDecimal("0");
        BigDecimal ecAmount = new BigDecimal("0");
        BigDecimal fcAmount = new BigDecimal("0");
        logger.info("########## Inside Calculate Rebate Method. ###########");

        //Validate the Bill Segment List size
        if(bsegList.size() > 0){
            // Amounts come from every calculation header and line of the listed segments.
            for(BillSegment_Id bsegId: bsegList){
                BillSegment_Id billSegId = bsegId;

                Set<BillSegmentCalculationHeader> bSegCalcSet = billSegId.getEntity().getCalculationHeaders().asSet();
                Iterator<BillSegmentCalculationHeader> bSegCalcIterator = bSegCalcSet.iterator();

                while(bSegCalcIterator.hasNext()){

                    //Get the Calculation Header
                    BillSegmentCalculationHeader bsegCalcHeader = bSegCalcIterator.next();

                    //Get the Set of Bill Calculation Lines Set
                    Set<BillCalculationLine> bsegCalcLinesSet = bsegCalcHeader.getBillCalculationLines().asSet();
                    Iterator<BillCalculationLine> bsegCalcLineItr = bsegCalcLinesSet.iterator();

                    while(bsegCalcLineItr.hasNext()){

                        BillCalculationLine billCalcLine = bsegCalcLineItr.next();
                        BigInteger rateSequence = billCalcLine.getRcSequence();

                        //Determine the EC Amount
                        for(String ecrtsq : ecRateSqArry){
                        	// A line is compared with every entry, so a sequence listed twice, or
                        	// in both the EC and FC lists, is counted that many times. Entries
                        	// must parse as integers.
                        	if(rateSequence.equals(new BigInteger(ecrtsq))){
                        		ecAmount = ecAmount.add(billCalcLine.getCalculatedAmount().getAmount());
                        	}
                        }
                        
                      //Determine the FC Amount
                        for(String fcrtsq : fcRateSqArry){
                            if(rateSequence.equals(new BigInteger(fcrtsq))){
                                fcAmount = fcAmount.add(billCalcLine.getCalculatedAmount().getAmount());
                            }
                        }
                    }
                }
            }
        }

        ecAmount = ecAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        logger.info("######### EC Amount for the Rebate is : "+ecAmount+" INR  ########");
        fcAmount = fcAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        logger.info("######### FC Amount for the Rebate is : "+fcAmount+" INR  ########");

        //Determine the Rebate Percentage
        String rebateFactorOfEC = "";
        BigDecimal rebatePerOfEC = BigDecimal.ZERO;
        String rebateFactorOfFC = "";
        BigDecimal rebatePerOfFC = BigDecimal.ZERO;
        
        
        // With "F" the EC and FC percentages apply; with "T" the rural rate applies to both. Any
        // other value leaves the factor empty, and new BigDecimal then fails.
        if("F".equalsIgnoreCase(rurlarFlg)){
        	rebateFactorOfEC = getPercentagesOfEC().trim();        	
        }
        
        if("T".equalsIgnoreCase(rurlarFlg)){
        	rebateFactorOfEC = getRurlarInterestRate().trim();
        }
        
        if("F".equalsIgnoreCase(rurlarFlg)){
        	rebateFactorOfFC = getPercentagesOfFC().trim();
        }
        
        if("T".equalsIgnoreCase(rurlarFlg)){
        	rebateFactorOfFC = getRurlarInterestRate().trim();
        }

        // Factors are percentages and must be numeric strings.
        rebatePerOfEC = new BigDecimal(rebateFactorOfEC);
        rebatePerOfFC = new BigDecimal(rebateFactorOfFC);

        //Calculate the Rebate Amount
        BigDecimal  rebateAmountOfEC = ecAmount.multiply(rebatePerOfEC).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal  rebateAmountOfFC = fcAmount.multiply(rebatePerOfFC).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);

        rebateAmt = rebateAmt.add(rebateAmountOfEC.add(rebateAmountOfFC));

        rebateAmt = rebateAmt.setScale(2,BigDecimal.ROUND_HALF_UP);

        //Log the details and return the value
        logger.info("################ Calculated Rebate amount for the Bill is : "+rebateAmt+" INR");

        return rebateAmt;
    }

    /*
    Purpose: Adds the rebate amount Bill Char on the Bill Object if no PAYREB char exists yet
    */
    private void setBillChar(BigDecimal rebAmount){

        String rebateAmtVal;

        /*
         * Get the Bill Characteristics and iterate each characteristic
         */


        BillCharacteristics billChars = bill.getCharacteristics();
        // Any existing PAYREB characteristic blocks the write. The new amount is then not stored
        // on the bill, though insertRecordInTable still records it.
        Iterator<BillCharacteristic> itr = billChars.iterator();
        BillCharacteristic billChar = null;
        String isCharExist	= "N";
        //Check whether PAYREB characteristics exist on the bill

        while(itr.hasNext()){

            billChar	=	itr.next();
            if(billChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim().equals("PAYREB")){
                isCharExist = "Y";
                break;
            }
        }

        //Set the value
        if(isCharExist == "N"){

            //Set the value
            rebateAmtVal = rebAmount.toString();

            //Add the characteristics
            BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(getPayRebateAmtCharTypeName().getId(),bill.getId(), BigInteger.TEN );
            BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
            bllCharDto.setId(bllCharId);
            bllCharDto.setAdhocCharacteristicValue(rebateAmtVal);

            //create the new entity
            bllCharDto.newEntity();
        }
    }

    /*
    Purpose: Inserts the record in the Pay Rebate Detailed Table
    */
    private void insertRecordInTable(Bill entityBill, Account_Id accId, BigDecimal rebAmtVal, BigDecimal currBillAmt){

        logger.info("######## Start inserting record in CM_PAY_REBATE_DTL Table. ###########");

        Date billDate = entityBill.getBillDate();
        Account_Id actId = accId;
        Date dueDate = entityBill.getDueDate();
        Bill_Id billID = entityBill.getId();
        BigDecimal rebateAmt = rebAmtVal;
        BigDecimal billAmount = currBillAmt;
        // New detail rows always start with pay status flag "I".
        String statusFlag = "I";

        //generate the new entity
        Rebatedtl_DTO rebatedtl_dto = new Rebatedtl_DTO();
        try{
            //populate the entity values
            rebatedtl_dto.setAccountId(actId.getIdValue().trim());
            rebatedtl_dto.setBillId(billID.getIdValue().trim());
            rebatedtl_dto.setBillAmount(billAmount);
            rebatedtl_dto.setPayRebateAmt(rebateAmt);
            rebatedtl_dto.setBillDate(billDate);
            rebatedtl_dto.setDueDate(dueDate);
            rebatedtl_dto.setPayStatusFlag(statusFlag);
            rebatedtl_dto.newEntity();

        }
        catch(Exception e){
            // Any failure is printed and passed on, so invoke does not finish quietly with the
            // bill characteristic added before but no detail row.
            e.printStackTrace();
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        }
    }

    /*
    Purpose: Returns the LPSC Amount from the bill if available, if not zero is returned
    */
    private BigDecimal isLPSCExist(Bill_Id billId){

        // Sums ADJ_AMT of LPC, LPCCY and LPCPY adjustments with status 50 linked to the bill;
        // returns zero when none match.
        StringBuilder lpscQuery = new StringBuilder(" SELECT ADJ.ADJ_ID, ADJ.ADJ_AMT FROM CI_ADJ ADJ, CI_FT FT WHERE ADJ.ADJ_ID=FT.SIBLING_ID ");
        lpscQuery.append(" AND ADJ.ADJ_TYPE_CD IN (:type1, :type2,:type3) AND ADJ.ADJ_STATUS_FLG='50' AND FT.FT_TYPE_FLG='AD' ");
        lpscQuery.append(" AND FT.BILL_ID=:billID ");

        PreparedStatement checkLpscQuery = createPreparedStatement(lpscQuery.toString());
        checkLpscQuery.bindId("type1",  new AdjustmentType_Id("LPC"));
        checkLpscQuery.bindId("type2",  new AdjustmentType_Id("LPCCY"));
        checkLpscQuery.bindId("type3",  new AdjustmentType_Id("LPCPY"));
        checkLpscQuery.bindId("billID", billId);

        BigDecimal lpscAmount = new BigDecimal("0");

        if(checkLpscQuery.list().size() > 0){
            List<SQLResultRow> row = checkLpscQuery.list();
            for(SQLResultRow result : row){
                BigDecimal amount = result.getBigDecimal("ADJ_AMT");
                lpscAmount = lpscAmount.add(amount);
            }
            return lpscAmount;
        }
        return lpscAmount;
    }
    /*
    Purpose: return false if a CMBRFLG or CMBRPREV bill char is available, otherwise true
    */
	@Override
	public Boolean getBillCharVal(Bill billEntity) {
		
		// Presence alone decides: any CMBRFLG or CMBRPREV characteristic, matched ignoring case,
		// gives false whatever its value.
		boolean charValue = true;
        Set billCharSet = billEntity.getCharacteristics().asSet();
        for (Iterator billCharItr = billCharSet.iterator(); billCharItr.hasNext();)
          {
        	BillCharacteristic billCharacteristic = (BillCharacteristic)billCharItr.next();
            String charType = billCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
            if (("CMBRFLG".equalsIgnoreCase(charType)) || ("CMBRPREV".equalsIgnoreCase(charType))) {
              charValue = false;
              break;
            }
          }
  
		return Boolean.valueOf(charValue);
	}
	
	@Override
	public String getSAId(Account account) {
		 String serviceAgreementId = "";

		    StringBuilder queryString = new StringBuilder();
		    // Electric SAs of the account with a status other than 70, newest start date first.
		    // Only the first row is used, and the result is empty when none match.
		    queryString.append(" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
		    queryString.append(" and csa.SA_STATUS_FLG !='70' ");
		    queryString.append(" order by csa.START_DT desc ");
		    PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		    preparedStatement.bindId("accId", account.getId());

		    SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		    if (notNull(serviceQueryFirstRow)) {
		      serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");
		    }

		    return serviceAgreementId;
	}
}
