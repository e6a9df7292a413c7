package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmBillInfoForMOBServiceRevised extends
		CmBillInfoForMOBServiceRevised_Gen {

	Logger logger = LoggerFactory
			.getLogger(CmBillInfoForMOBServiceRevised.class);

	/**
	 * This method fetch Adhoc characteristic value based on the charactestic
	 * types provided
	 * 
	 * @param charType1
	 * @param charType2
	 * @param charType3
	 * @param bill
	 * @return the adhoc value of the first matching characteristic, or an empty string
	 */
	public String getAdhocCharactersticValue(
			CharacteristicType_Id charType1,
			CharacteristicType_Id charType2,
			CharacteristicType_Id charType3, Bill bill) {

		String charValue = "";


		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics()
				.iterator();

		while (charIterator.hasNext()) {

			BillCharacteristic billCharacteristic = charIterator.next();

			// The bill characteristic may match any of the three types. The first match in
			// iteration order wins, and ids are compared after trimming on both sides.
			if (billCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim().equals(charType1.getIdValue().trim())
					|| billCharacteristic.fetchIdCharacteristicType().getId()
							.getIdValue().trim()
							.equals(charType2.getIdValue().trim())
					|| billCharacteristic.fetchIdCharacteristicType().getId()
							.getIdValue().trim()
							.equals(charType3.getIdValue().trim())) {

				charValue = billCharacteristic.getAdhocCharacteristicValue()
						.trim();

				break;

			}

		}

		// Empty string when no characteristic matches any of the three types.
		return charValue;
	}

	/**
	 * This method fetch predefine characteristic value based on the
	 * charactestic type provided
	 * 
	 * @param charType
	 * @param bill
	 * @return the predefined value of the matching characteristic, or an empty string
	 */
	public String getPreDefinedCharactersticValue(
			CharacteristicType_Id charType, Bill bill) {

		String charValue = "";

		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics()
				.iterator();

		while (charIterator.hasNext()) {

			BillCharacteristic billCharacteristic = charIterator.next();

			if (billCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim().equals(charType.getIdValue().trim())) {

				charValue = billCharacteristic.getCharacteristicValue().trim();

				break;

			}

		}

		// Empty string when the bill has no characteristic of this type.
		return charValue;
	}

	/**
	 * @param acctId
	 * @return the unique active Energy service agreement, or null
	 */
	private ServiceAgreement_Id isActiveAndEnergySa(Account_Id acctId) {

		logger.info("Checking Active SA is avaiable of service type 'Energy' ");

		ServiceAgreement_Id serviceAgreement_Id = null;

		StringBuilder fetchServiceAgreement = new StringBuilder();

		fetchServiceAgreement
				.append("  from ServiceAgreement sa , ServiceAgreementType sat  where sa.account= :account  and sa.serviceAgreementType.id.division=:division ")
				.append("  and sat.id.saType=sa.serviceAgreementType.id.saType ")
				.append("  and sa.status = :saStatus ")
				.append("  and sat.serviceType=:serviceType ");

		Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement
				.toString());

		fetchSaForAccount.bindEntity("account",
				(SimpleKeyedBusinessEntity) acctId.getEntity());

		fetchSaForAccount.bindLookup("saStatus",
				ServiceAgreementStatusLookup.constants.ACTIVE);

		fetchSaForAccount.bindId("division",
				(StringId) ((Account) acctId.getEntity()).getDivisionId());

		fetchSaForAccount.bindEntity("serviceType",
				(SimpleKeyedBusinessEntity) new ServiceType_Id("E").getEntity());

		fetchSaForAccount.addResult("saID", "sa.id");

		fetchSaForAccount.addResult("acctID", "sa.account");

		// Exactly one active SA of service type "E" in the account's division is required. With
		// none or with several, an error is recorded and null is returned.
		if (fetchSaForAccount.listSize() != 1) {
			logger.error("Unique Active and Energy type Service Agreement does not exists for account : "
					+ acctId.getIdValue().trim());
			addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));

		} else {
			// For ser Agreement
			serviceAgreement_Id = (ServiceAgreement_Id) fetchSaForAccount
					.firstRow().get("saID");

		}
		return serviceAgreement_Id;
	}

	/**
	 * THis method fetched and calculated current bill amount and total payable
	 * amount from BS CMGetCurrBillAmt
	 * 
	 * @param acctId
	 * @param billId
	 * @param rootElement
	 * @return
	 */
	public HashMap<String, Money> getAmountVal(Account_Id acctId,
			Bill_Id billId, DataElement rootElement) {

		String totalBillAmt = "";
		String totalPayableAmt = "";
		String currentMonthArrear = "";
		String provBillCredit = "";
		String inoperativeSABal = "";

		Money inoAmtBal = Money.ZERO;

		HashMap<String, Money> amtMap = new HashMap<String, Money>();

		Document requestForBillAmt = DocumentHelper.createDocument();
		Document responseForBillAmt = DocumentHelper.createDocument();

		Element root = requestForBillAmt.addElement("CMGetCurrBillAmt");
		root.addElement("canPageRead").addText("true");
		root.addElement("billId").addText(billId.getIdValue().trim());
		root.addElement("accountId").addText(acctId.getIdValue().trim());

		logger.info("document schema--->" + requestForBillAmt.asXML());

		// If the dispatch throws, the failure flag and the exception message are written to
		// rootElement, and the method still goes on to read the response document.
		try {
			responseForBillAmt = BusinessServiceDispatcher
					.execute(requestForBillAmt);

		} catch (Exception e) {
			e.printStackTrace();
			rootElement.put(
					CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG,
					ServiceStatusFlagLookup.constants.FAILURE);
			rootElement.put(
					CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR,
					e.getMessage());
		}
		
		// A blank inoperative/subsidy amount counts as zero, so the payable amount below is then
		// the ending balance unchanged.
		inoperativeSABal = newInopAndSubsidyAmounr(billId);
		if (StringUtilities.isBlankOrNull(inoperativeSABal))
			inoAmtBal = Money.ZERO;
		else
			inoAmtBal = new Money(inoperativeSABal, new Currency_Id("INR"));

		logger.info("Inoperatiove amount value is--->" + inoAmtBal);

		// Current Month arrear
		currentMonthArrear = getCurrentMonthArrear(acctId, billId);

		Element rootFromRes = responseForBillAmt.getRootElement();

		totalBillAmt = rootFromRes.valueOf("totalCurrCharges");
		totalPayableAmt = rootFromRes.valueOf("endingBal");
		provBillCredit = rootFromRes.valueOf("totalCorr");

		// All four amounts are built in INR, whatever currency the bill uses.
		Money billedAmt = new Money(totalBillAmt, new Currency_Id("INR"));
		Money payableAmt = new Money(totalPayableAmt, new Currency_Id("INR"));
		Money currMonArr = new Money(currentMonthArrear, new Currency_Id("INR"));
		Money totBillCorr = new Money(provBillCredit, new Currency_Id("INR"));

		logger.info("Ending balance retreived from service is:" + payableAmt);

		logger.info("billed amount is------>"
				+ billedAmt
				+ " Total outstanding amount is------->"
				+ payableAmt.subtract(inoAmtBal)
				+ "current month arrear----->"
				+ currentMonthArrear
				+ "total Bill Correction----->" + totBillCorr);

		amtMap.put("totalBilledAmount", billedAmt);
		// The payable amount is the ending balance less the inoperative/subsidy amount. For
		// example, an ending balance of 1500.00 with 200.00 inoperative gives 1300.00. The other
		// three amounts are passed through as returned.
		amtMap.put("totalPayableAmount", payableAmt.subtract(inoAmtBal));
		amtMap.put("currMonthArrear", currMonArr);
		amtMap.put("billCorrection", totBillCorr);

		return amtMap;

	}

	/**
	 * THis method fetched and calculated billed units from BS CMBLCONSUM
	 * 
	 * @param account_Id
	 * @param rootMain
	 * @param bill_Id
	 * @return
	 */
	public List<Element> getBilledUnits(Account_Id account_Id,
			DataElement rootMain, Bill_Id bill_Id) {

		List<Element> elementList = new ArrayList<Element>();

		Document requestForBilledUnits = DocumentHelper.createDocument();
		Document responseForBilledUnits = DocumentHelper.createDocument();

		Element root = requestForBilledUnits.addElement("CMBLCONSUM");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		// Start and end date are both the bill date, so the request covers that single day.
		root.addElement("StartDate").addText(
				((Bill) bill_Id.getEntity()).getBillDate().toString());
		root.addElement("endDate").addText(
				((Bill) bill_Id.getEntity()).getBillDate().toString());

		logger.info("document schema--->" + requestForBilledUnits.asXML());

		try {
			responseForBilledUnits = BusinessServiceDispatcher
					.execute(requestForBilledUnits);

		} catch (Exception e) {
			e.printStackTrace();
			rootMain.put(
					CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG,
					ServiceStatusFlagLookup.constants.FAILURE);
			rootMain.put(
					CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR,
					e.getMessage());
		}

		Element rootElement = responseForBilledUnits.getRootElement();
		elementList = rootElement.elements("billDetails");

		return elementList;
	}

	/**
	 * Fetches the SDO And DIV for the Service Point
	 * 
	 * @return
	 */
	private String[] getSdoAndDiv(String sdofkRef) {

		// 0=SDO
		// 1=DIV REF KEY
		// 2=DIV DESC
		String[] sdoAndDiv = { "NA", "NA", "NA" };
		String DIV = "DIV";
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		Iterator iterator;
		
		// Slot 0 always holds the given reference. Slots 1 and 2 stay "NA" unless a DIV
		// characteristic is found.
		sdoAndDiv[0] = sdofkRef;
		
		// get the servicePoint characteristics to find the DIV reference
		iterator = ((ServicePoint) spId.getEntity()).getCharacteristics().asSet().iterator();
		
		String divfkRef = "";
		while (iterator.hasNext()) {
			ServicePointCharacteristic spChar = (ServicePointCharacteristic) iterator
					.next();
			if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equals(DIV)) {
				// DIV reference key
				divfkRef = spChar.getCharacteristicValueForeignKey1();
				// Only the first DIV characteristic is used.
				break;
			}
		}
		if (!divfkRef.equals("")) {
			//Time to loop the division and fetch the address
			spId = new ServicePoint_Id(divfkRef.trim());
			//Get the DIV DESC
			sdoAndDiv[2] = ((ServicePoint) spId.getEntity()).getPremise().getAddress1();
			sdoAndDiv[1] = divfkRef;
		} 
		return sdoAndDiv;
	}

	
	public SQLResultRow getMaxDemandRegisterDetails(MeterConfiguration_Id meterConfigID){
	PreparedStatement preparedStatement = createPreparedStatement(new StringBuilder(
				" select regread.REG_READING,mr.MR_ID from ci_mr mr,ci_reg_read regread,ci_reg reg"
						+ " where mr.mr_id=regread.mr_id and regread.reg_id = reg.reg_id "
						+ "and reg.how_to_use_flg='P' "
						+ "and mr.use_on_bill_sw='Y' "
						+ "and mr.mtr_config_id=:mtrConfigId  ")
		.append(" order by read_dttm desc").toString());
		preparedStatement.bindId("mtrConfigId", meterConfigID);
		
		SQLResultRow regDetails = (SQLResultRow) preparedStatement.firstRow();
			
		return regDetails;
	}

	public HashMap<String,Object> getMtrConfigTypeCd(String acctId){
		HashMap<String,Object> valuHashMap= new HashMap<String,Object>();
		PreparedStatement preparedStatement = null ;
		StringBuilder sb = new StringBuilder();
		String mtrConfigCd = null;
		String meterConfigId = null;
		String spId= null;
		String utilitySaId = null;
		
			sb.append(" SELECT MTRCFG.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD , MTRCFG.MTR_CONFIG_ID MTR_CONFIG_ID , SASP.SA_ID SA_ID ,SASP.SP_ID SP_ID FROM CI_MTR MTR , CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG WHERE ");
			sb.append(" SA.ACCT_ID =:acctId ");
			sb.append("AND SA.SA_ID = SASP.SA_ID ");
			sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID "); 
			sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID "); 
			sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
			sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
			preparedStatement = createPreparedStatement(sb.toString());
			preparedStatement.bindString("acctId", acctId, "ACCT_ID");
			// Only the first row is used, even when the account has several SAs or meters still
			// installed.
			SQLResultRow sqlResultRow = (SQLResultRow) preparedStatement.firstRow();
			if(notNull(sqlResultRow)){
			mtrConfigCd = sqlResultRow.getString("MTR_CONFIG_TY_CD");
			meterConfigId = sqlResultRow.getString("MTR_CONFIG_ID");
			spId =sqlResultRow.getString("SP_ID");
			utilitySaId =sqlResultRow.getString("SA_ID");
		}
			// Both keys are always present; their values are null when no row was found.
			valuHashMap.put("meterConfigId", meterConfigId);
			valuHashMap.put("servicePointID", spId);
		return valuHashMap;
	}
	
	/**
	 * Sorts by end read date-time, newest first. For example, reads ending in March, January and
	 * February come out as March, February, January.
	 */
	class BillSegmentRegisterReadSort implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			BillSegmentRegisterRead dt1=null;
			BillSegmentRegisterRead dt2 =null;
			
         dt1 =(BillSegmentRegisterRead)arg0;
         dt2 =(BillSegmentRegisterRead)arg1;
         
            //Sort in descending order
        
            return (dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime())); 
		}
	}
	
	public String retrieveBillCharacteristicValues(Bill bill,CharacteristicType characteristicType){
		String charType = null;
		String billCharVal = "";
		Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
		for (BillCharacteristic billChar : billCharSet) {			
			charType = billChar.getId().getCharacteristicType().getId().getIdValue().trim();
			if(charType.equals(characteristicType.getId().getIdValue().trim())){
				// Which value column is read depends on the characteristic type's value kind. If
				// the type is none of adhoc, predefined or foreign key, the result stays empty.
				if(characteristicType.getCharacteristicType().isAdhocValue()){
					billCharVal = billChar.getAdhocCharacteristicValue();
				}else if(characteristicType.getCharacteristicType().isPredefinedValue()){
					billCharVal = billChar.getCharacteristicValue();
				}else if(characteristicType.getCharacteristicType().isForeignKeyValue()){
					billCharVal = billChar.getCharacteristicValueForeignKey1();
				}				
				// Stops at the first characteristic of the requested type.
				break;
			}
			
		}
		// Empty string when the bill has no characteristic of the requested type.
		return billCharVal;
	}

	/**
	 * This Method returns the sum of Contract quantity for 'SANCBHP', 'SANCKVA' , 'SANCKW' quantity
	 * Convert 'BHP', 'KVA' to 'KW' format
	 * @param serviceAgreeId
	 * @return
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId){
		// Every contract quantity row of the SA is converted to KW and summed.
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = 
				" SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY " +
				"WHERE SA_ID =:saId " ;
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID" );
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while(iterator.hasNext()){
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if(notNull(constQtyType)){
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				// Zero and negative quantities are skipped, and so are unrecognised type codes,
				// because they convert to zero.
				if((notNull(contQty)) && (contQty.compareTo(BigDecimal.ZERO) >0)){
					// The total is rounded to 2 places HALF_UP after each addition, not once at
					// the end. For example, SANCKVA 10 gives 9.0, and 9.00 plus SANCBHP 5 (3.7285)
					// gives 12.73. Adding SANCKW 2 then gives 14.73.
					load = load.add(contQty).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		
		logger.info("Sanction Load is >>>>>  "+load);
		return load;
	}
	
	/**
	 * KW = 0.7457 * load BHP , and KW = 0.9 * load kVA is the conversion format
	 * @param uom
	 * @param amount
	 * @return
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount){
		// Any code other than the three sanction types yields zero.
		BigDecimal amontPerKW = BigDecimal.ZERO;
		//Convert the SANCKVA & SANCBHP to SANCKW
		if(uom.equalsIgnoreCase("SANCKVA")){
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		}else if(uom.equalsIgnoreCase("SANCBHP")){
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		}else if(uom.equalsIgnoreCase("SANCKW")){
			amontPerKW = amount;
		}
		return amontPerKW;
	}
	
	private BigDecimal getMF (String meterConfigId){
		MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(meterConfigId);
		BigDecimal instconstant = BigDecimal.ZERO;
		// Only the meter configuration that is still installed is considered, meaning its history
		// row has no removal date-time.
		Query q = createQuery("from ServicePointMeterHistory spMtrHist " + " where spMtrHist.removalDateTime is null " + " and spMtrHist.meterConfiguration=:mtrConfigId");
		q.bindId("mtrConfigId", (StringId)meterConfiguration_Id);	
		q.addResult("mtrconfigId", "spMtrHist.meterConfiguration");
		q.addResult("IntConst", "spMtrHist.installationConstant");
		// Zero when no installed history row exists; when there are several, the first row's
		// installation constant is used.
		if (q.listSize() > 0L){
			QueryResultRow queryResultRow = (QueryResultRow)q.firstRow();		
			instconstant = (BigDecimal) queryResultRow.get("IntConst");
		}	
	return instconstant;
	}
}
