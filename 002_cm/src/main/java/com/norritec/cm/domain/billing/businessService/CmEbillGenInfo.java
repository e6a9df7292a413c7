/*
 * Builds the data set for one electronic bill. read takes a bill id and a download id from the
 * input header and fills one DataElement with account, premise, service point, meter-read,
 * payment, charge-head and balance figures for that bill. Most values come from small helper
 * methods. Each helper runs one SQL statement, entity query, business service or table function,
 * and falls back to zero, "0", "NA" or null when nothing is found. Opening and closing balances
 * come from the CMGetCurrBillAmt business service, while charge heads are summed from the
 * calculation lines of the bill's frozen master bill segment. The instance field serviceTypeId is
 * rewritten by getMasterServiceAgreement on each call; the other instance fields are only read.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.eBilling.mo.cmEbillExtr.CmEbillExtr_Id;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Relies on inherited members such as STRUCTURE, getInputHeader, createQuery,
 * createPreparedStatement, addError and the isNull/notBlank family, none of which is declared in
 * this class.
 */
public class CmEbillGenInfo extends CmEbillGenInfo_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmEbillGenInfo.class);
	ItemList<DataElement> billHeadsLists;

	/**
	 * Characteristic type code for the bill basis; fetchLastBillBasis compares it,
	 * case-insensitively, with each trimmed bill characteristic type id.
	 */
	private static String billBasisCharTypeBill = "BILBASIS";
	/**
	 * Characteristic type code whose ad hoc value on the bill supplies the late payment surcharge
	 * read by fetchSurchargeLPSC.
	 */
	private static String surchargeLpsc = "LPSAMT";
	private String TRANSBO = "transBo";
	/**
	 * Name of the business object field that readMasterBo fills with the schema name before
	 * dispatching the read.
	 */
	private String BO = "bo";
	private static final String SERVICE_TYPE_CD = "E";
	/**
	 * Currency given to the Money that getTDSTCSInBillInfo builds; read passes this same field in
	 * as the second argument.
	 */
	private Currency_Id currency_Id = new Currency_Id("RS");
	/**
	 * Set by getMasterServiceAgreement from SERVICE_TYPE_CD on every call and then bound as that
	 * query's service type.
	 */
	private ServiceType_Id serviceTypeId;

	/*
	 * This method reads all the required information
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// Fills root step by step. Only the path that finds a frozen master bill segment returns
		// from inside the try block with every field set. Without that segment, or when the block
		// throws, the method falls through to the last return with only the fields written so far.
		logger.info("***--- Into Read Method---***");
		Currency_Id currencyId = new Currency_Id("INR");

		DataElement root = new DataElement();

		// Both header values are trimmed. The bill id selects the bill whose account, cycle and
		// segments drive every later lookup, and the download id selects the CM_EBILL_EXTR row
		// used further down.
		String billId = this.getInputHeader().get(STRUCTURE.HEADER.BILL_ID).trim();
		String dwnldid = this.getInputHeader().get(STRUCTURE.HEADER.DWNLD_ID).trim();
		logger.info("*** billId = " + billId);
		Bill bill = new Bill_Id(billId).getEntity();
		Date dueDate = null;
		String spId = null;
		String billDays = null;
		String depositAmt = null;
		String tdssAmt = null;
		Account_Id acct_Id = bill.getAccount().getId();
		String division = acct_Id.getEntity().getDivisionId().getIdValue().trim();

		// group code of the bill cycle's binder
		BillCycle_Id billcycId = new BillCycle_Id(bill.getAccount().getBillCycleId().getIdValue().trim());
		// The binder detail is keyed by the account's bill cycle id, and its trimmed group code is
		// stored as GRP_CD before any other output field.
		CmBinderDetail_Id bndrDetl = new CmBinderDetail_Id(billcycId);
		String grpCd = bndrDetl.getEntity().getGroupCd().trim();

		root.put(STRUCTURE.GRP_CD, grpCd);
		logger.info("*** GRP_CD = " + grpCd);

		// A bill that no bill segment references is reported through addError, with the account id
		// as the message argument.
		if (isGhostBill(bill)) {
			logger.info(" GHOST BILL: Bill Segment ID does not exist against BILL Id." + bill);
			addError(MessageRepository.ghostBill(acct_Id.getIdValue().toString()));
		}

		String category = acct_Id.getEntity().getCustomerClass().getId().getIdValue().trim();

		root.put(STRUCTURE.CATEGORY, category);
		root.put(STRUCTURE.CIS_DIVISION, division);
		// Adding Loc type
		Premise_Id premise_Id = acct_Id.getEntity().getMailingPremiseId();
		CharacteristicType_Id locType = new CharacteristicType_Id("LOCTYPE");
		CharacteristicType loc = locType.getEntity();

		// LOCTYPE comes from the effective characteristic of the account's mailing premise; when
		// the premise has none, LOCTYPE is put as null.
		String locTyp = getPremCharVal(premise_Id, loc);

		root.put(STRUCTURE.LOCTYPE, isNull(locTyp) ? null : locTyp.trim());

		Document request = DocumentHelper.createDocument();
		// Sends the bill id to the CMGetCurrBillAmt business service. The response root supplies
		// begningBalance, totalAdjustments, totalCurrCharges, totalCorr and endingBal, and each
		// falls back to zero when absent or blank.
		Element root1 = request.addElement("CMGetCurrBillAmt");
		root1.addElement("billId").addText(bill.getId().getIdValue().trim());
		Document result = BusinessServiceDispatcher.execute(request);

		Element rootResult = result.getRootElement();
		String totArrearValue = rootResult.elementText("begningBalance");

		// elementText returns null for a missing element, so this zero default covers both a
		// missing and a blank begningBalance.
		BigDecimal totArrear = BigDecimal.ZERO;
		if (!(isNull(totArrearValue)) && !(isBlankOrNull(totArrearValue))) {

			totArrear = new BigDecimal(rootResult.elementText("begningBalance"));

		}

		logger.info("****from service begningBalance  totArrear  " + totArrear);
		BigDecimal currentAmnt = getamountoncurrentbill(bill.getId());
		// ARREARS is the service's opening balance plus the PS/PX sum from getamountoncurrentbill;
		// for example, a balance of 1500 and a current amount of 300 give 1800.
		BigDecimal netArrear = totArrear.add(currentAmnt);
		logger.info("****NetArrear(totArrear-currentAmnt) *** = " + netArrear);

		root.put(STRUCTURE.ARREARS, netArrear.toString());

		String adjAmtValue = rootResult.elementText("totalAdjustments");

		BigDecimal adjAmt = BigDecimal.ZERO;
		if (!(isNull(adjAmtValue)) && !(isBlankOrNull(adjAmtValue))) {

			adjAmt = new BigDecimal(rootResult.elementText("totalAdjustments"));
		}

		logger.info("****from service adjAmt " + adjAmt);

		root.put(STRUCTURE.NET_SUNDRY, adjAmt.toString());

		String totCurrChrg = rootResult.elementText("totalCurrCharges");
		String totalCurrChrg = "0";
		if (!(isNull(totCurrChrg)) && !(isBlankOrNull(totCurrChrg))) {
			totalCurrChrg = rootResult.elementText("totalCurrCharges");
		}
		logger.info("****from service totalCurrChrg " + totalCurrChrg);

		// Stored as a BigDecimal, while TOTAL_CORRECTIONS below keeps the service's text as it
		// came.
		root.put(STRUCTURE.TOT_CUR_CYC_CHRG, new BigDecimal(totalCurrChrg));

		String totCorr = rootResult.elementText("totalCorr");
		String totalCorrection = "0";
		if (!(isNull(totCorr)) && !(isBlankOrNull(totCorr))) {
			totalCorrection = rootResult.elementText("totalCorr");
		}
		logger.info("****from service totalCorrection " + totalCorrection);

		root.put(STRUCTURE.TOTAL_CORRECTIONS, totalCorrection);

		String endBal = rootResult.elementText("endingBal");
		String endingBal = "0";
		if (!(isNull(endBal)) && !(isBlankOrNull(endBal))) {
			endingBal = rootResult.elementText("endingBal");
		}
		logger.info("****from service endingBal(net payable before due) " + endingBal);

		logger.info("****after roundoff endingBal(ROUND_HALF_EVEN) "
		+ new BigDecimal(endingBal).setScale(0, BigDecimal.ROUND_HALF_EVEN));

		// Net payable before the due date is endingBal rounded to a whole amount with half-even
		// rounding, so 1234.5 becomes 1234 and 1235.5 becomes 1236.
		root.put(STRUCTURE.NETPAYAMTBEFRDUEDT, new BigDecimal(endingBal).setScale(0, BigDecimal.ROUND_HALF_EVEN));

		// END get data from service call
		ServiceAgreement_Id masterSA = getMasterSA(acct_Id, new CharacteristicType_Id("MASTERSA").getEntity());

		// getMasterSA returns null when the account has no electric SA whose type carries MASTERSA
		// set to Y; BF_CD and SAN_LOAD are then left unset.
		if (notNull(masterSA)) {
			String contractValue = getSACharTypeValue(masterSA.getEntity(),
					new CharacteristicType_Id("ESTLDUNT").getEntity());

			// The ESTLDUNT characteristic value of the master SA's type is used directly as a bill
			// factor code. The sanctioned load is that bill factor's contract value effective at
			// the current system time.
			BillFactor_Id contractValueCode = new BillFactor_Id(contractValue);
			BigDecimal sanctionedLoad = getEffectiveSanctionLoad(masterSA.getEntity(), contractValueCode);

			root.put(STRUCTURE.BF_CD, contractValue); // Billing Factor Code
			root.put(STRUCTURE.SAN_LOAD, sanctionedLoad);
		}

		// fetching bill basis as per char type
		root.put(STRUCTURE.BILL_TYPE, fetchLastBillBasis(bill.getId()));

		// Yields one row per register read of each bill segment that has no master segment, with
		// the newest end-read time first. That order decides which KW and KVA reads survive the
		// loop below.
		String BILL_CONSUMPTION_QUERYSTR = " SELECT BL.ACCT_ID ACCOUNTID,BL.BILL_ID BILLNUMBER, BS.START_DT FROM_DT,BS.END_DT TO_DT,RD.START_REG_READING START_READ, RD.START_READ_DTTM START_RDTTM,RD.END_READ_DTTM END_RDTTM, RD.END_REG_READING END_READ,RD.END_REG_READ_ID END_READ_ID,RD.MSR_QTY NO_OF_UNITS,RD.UOM_CD UNIT_OF_MEASURE,  RD.TOU_CD TIME_OF_USE,RD.FINAL_REG_QTY UNITSBILLED,RD.FINAL_UOM_CD FINAL_UOM,  RD.FINAL_TOU_CD FINAL_TOU,RD.END_READ_DTTM READDATE,  RD.SP_ID SP_ID,BL.BILL_DT BILLDT,SUM(CUR_AMT) AMOUNT,BL.DUE_DT DUE_DT  FROM CI_BILL BL,CI_BSEG BS,CI_BSEG_READ RD,CI_BILL_SA SA  WHERE BL.Bill_Id=:billId  AND BL.BILL_ID=BS.BILL_ID AND BS.MASTER_BSEG_ID='            '  AND BS.BSEG_ID=RD.BSEG_ID AND SA.BILL_ID=BL.BILL_ID  GROUP BY BL.ACCT_ID ,BL.BILL_ID ,BS.BSEG_ID,BS.START_DT ,  BS.END_DT,RD.START_REG_READING,RD.END_REG_READING ,RD.END_REG_READ_ID,  RD.MSR_QTY ,RD.UOM_CD ,RD.TOU_CD ,RD.FINAL_REG_QTY ,  RD.FINAL_UOM_CD,RD.FINAL_TOU_CD,RD.END_READ_DTTM ,  RD.SP_ID,BL.BILL_DT,BL.DUE_DT,Rd.Start_Read_Dttm,Rd.End_Read_Dttm  ORDER BY  RD.END_READ_DTTM DESC ";

		PreparedStatement ptst = createPreparedStatement(BILL_CONSUMPTION_QUERYSTR);
		ptst.bindId("billId", bill.getId());

		ItemList<DataElement> billList = root.newList(STRUCTURE.list_billed.name);
		DataElement billElement = null;/* Creating Billed Usage*/
		// These counters let only the first KW row and the first KVA row into the billed list;
		// given the descending order, those are the reads with the latest end time.
		int countKw = 0;
		int countKva = 0;
		if (ptst.list().size() > 0) {

			for (Iterator iterator = ptst.list().iterator(); iterator.hasNext();) {

				SQLResultRow billRow = (SQLResultRow) iterator.next();
				DateTime startRDttm = null, endRDttm = null;
				BigDecimal endRead = null;
				BigDecimal startRead = null;
				String endRead_Id = null;
				DateTime rmvDt = null;
				String mtrFlg = "";
				// Overwritten on every row, so after the loop dueDate and spId hold the last row's
				// values, which belong to the oldest end read. With no rows, both stay null.
				dueDate = billRow.getDate("DUE_DT");

				startRDttm = billRow.getDateTime("START_RDTTM");
				endRDttm = billRow.getDateTime("END_RDTTM");
				endRead = billRow.getBigDecimal("END_READ");
				startRead = billRow.getBigDecimal("START_READ");

				endRead_Id = billRow.getString("END_READ_ID");

				Date fromDate = billRow.getDate("FROM_DT");

				Date toDate = billRow.getDate("TO_DT");
				com.norritec.base.api.datatypes.TimeSpan newDays = toDate.difference(fromDate);
				long days = newDays.getDays();

				// Billed Usage
				BigDecimal noOfUnits = billRow.getBigDecimal("NO_OF_UNITS");
				spId = (String) billRow.get("SP_ID");
				String uom = (String) billRow.get("UNIT_OF_MEASURE");
				logger.info("***UOM ***=" + uom.trim());
				// Creating Billed Usage List for Billed Usage Details
				logger.info("Count Start ***" + countKw);
				logger.info("Count Start ***" + countKva);

				// The end register read leads through its meter read to the meter configuration,
				// whose removal date in the meter history marks the meter OLD. This lookup runs
				// for every row, whatever its unit.
				RegisterRead_Id id = new RegisterRead_Id((endRead_Id.trim()));
				logger.info("*** RegisterRead_Id = " + (id.getIdValue()).trim());
				MeterConfiguration_Id mtrConfg = id.getEntity().getMeterRead().getMeterConfiguration()
				.getId();
				logger.info("*** MeterConfiguration_Id = " + (mtrConfg.getIdValue()).trim());
				rmvDt = getremovalDate(mtrConfg);
				if (!isNull(rmvDt)) {
					mtrFlg = "OLD";
				}

				// Units other than KW, KVA, KWH and KVAH add nothing to the list. A second KW or
				// KVA row is also skipped, because its counter is already 1.
				if ("KW".equalsIgnoreCase(uom.trim()) && countKw == 0) {

					billElement = billList.newDataElement();

					billElement.put(STRUCTURE.list_billed.BILLED_UOM, uom);
					billElement.put(STRUCTURE.list_billed.BILLED_UNITS, noOfUnits);
					billElement.put(STRUCTURE.list_billed.START_READ_DTTM, startRDttm);
					billElement.put(STRUCTURE.list_billed.END_READ_DTTM, endRDttm);
					billElement.put(STRUCTURE.list_billed.START_REG_READING, startRead);
					billElement.put(STRUCTURE.list_billed.END_REG_READING, endRead);
					countKw++;
				}

				else if ("KVA".equalsIgnoreCase(uom.trim()) && countKva == 0) {
					// KVA is handled like KW: one entry with units, read times and register
					// readings, but no meter flag or removal date.
					billElement = billList.newDataElement();

					billElement.put(STRUCTURE.list_billed.BILLED_UOM, uom);
					billElement.put(STRUCTURE.list_billed.BILLED_UNITS, noOfUnits);
					billElement.put(STRUCTURE.list_billed.START_READ_DTTM, startRDttm);
					billElement.put(STRUCTURE.list_billed.END_READ_DTTM, endRDttm);
					billElement.put(STRUCTURE.list_billed.START_REG_READING, startRead);
					billElement.put(STRUCTURE.list_billed.END_REG_READING, endRead);
					countKva++;
				}

				else if ("KWH".equalsIgnoreCase(uom.trim()) || "KVAH".equalsIgnoreCase(uom.trim())) {
					// Every KWH and KVAH row is added, and only these entries carry the OLD flag
					// and the removal date.
					billElement = billList.newDataElement();

					billElement.put(STRUCTURE.list_billed.BILLED_UOM, uom);
					billElement.put(STRUCTURE.list_billed.BILLED_UNITS, noOfUnits);
					billElement.put(STRUCTURE.list_billed.START_READ_DTTM, startRDttm);
					billElement.put(STRUCTURE.list_billed.END_READ_DTTM, endRDttm);
					billElement.put(STRUCTURE.list_billed.START_REG_READING, startRead);
					billElement.put(STRUCTURE.list_billed.END_REG_READING, endRead);
					billElement.put(STRUCTURE.list_billed.MTR_FLG, mtrFlg);
					billElement.put(STRUCTURE.list_billed.REMOVAL_DTTM, rmvDt);
				}

				// Billed Usage End
			}
		}

		// due date of the bill
		root.put(STRUCTURE.DUE_DT, dueDate);

		CharacteristicType_Id supVolt = new CharacteristicType_Id("VOLTAGE");
		CharacteristicType voltage = supVolt.getEntity();

		logger.info("**** spId " + spId);
		// The service point comes from the last consumption row. VOLTAGE stays zero when the
		// service point entity is missing or has no effective VOLTAGE characteristic.
		ServicePoint_Id servicePoint_Id = new ServicePoint_Id(spId);
		BigDecimal supVoltVal = BigDecimal.ZERO;
		if (!isNull(servicePoint_Id.getEntity())) {
			BigDecimal spVoltVal = getSpCharVal(servicePoint_Id, voltage);
			if (notNull(spVoltVal)) {
				supVoltVal = spVoltVal;
			}
		}

		root.put(STRUCTURE.VOLTAGE, supVoltVal.toString());

		// The extract query runs only when a CM_EBILL_EXTR entity exists for the download id;
		// otherwise every contact, deposit and payment field stays unset.
		CmEbillExtr_Id ebillExtr_Id = new CmEbillExtr_Id(dwnldid);

		if (!isNull(ebillExtr_Id.getEntity())) {

			PreparedStatement getInfo = null;
			StringBuilder queryBuff = new StringBuilder();

			queryBuff.append(
					"select PHONE,SDO,ENTITY_NAME,ADDRESS1,EMAILID,"
							+ "PAYMENT_AMT,PAYMENT_DT,ACD_AMT,MSD_AMT,MF,MFG_CD,"
							+ "NON_E_CHRG"
							+ ",KNO"
							+ ",CM_PANCH,CM_VILL from CM_EBILL_EXTR where DWNLD_ID=:dwnid");
			getInfo = createPreparedStatement(queryBuff.toString());
			getInfo.bindString("dwnid", dwnldid, "DWNLD_ID");

			SQLResultRow getInfoResult = getInfo.firstRow();
			logger.info(" -----resultRow---------" + getInfoResult);

			// Defaults apply whenever the matching column is null: text fields become NA,
			// panchayat and village codes a single space, and KNO null.
			String kNo = null, phone = "NA", email = "NA", mfgcd = "NA", sdo = "NA", name = "NA", address = "NA", panchayatCode = " ", villageCode = " ";
			BigDecimal acdamt = BigDecimal.ZERO, msdamt = BigDecimal.ZERO, nonechrg = BigDecimal.ZERO;

			Money amnt = null;
			String payamt = "0";
			Date paydt = null;
			
			if (!(isNull(getInfoResult))) {

				if (!(isNull(getInfoResult.getString("PHONE")))) {
					phone = getInfoResult.getString("PHONE").trim();
				}

				if (!(isNull(getInfoResult.getString("KNO")))) {
					kNo = getInfoResult.getString("KNO");
					logger.info(" ---KNO is--- " + kNo);
				}

				if (!(isNull(getInfoResult.getString("SDO")))) {
					sdo = getInfoResult.getString("SDO").trim();
				}

				if (!(isNull(getInfoResult.getString("ENTITY_NAME")))) {
					name = getInfoResult.getString("ENTITY_NAME").trim();
				}

				if (!(isNull(getInfoResult.getString("ADDRESS1")))) {
					address = getInfoResult.getString("ADDRESS1").trim();
				}

				if (!(isNull(getInfoResult.getString("EMAILID")))) {
					email = getInfoResult.getString("EMAILID").trim();
				}

				if (!(isNull(getInfoResult.getString("MFG_CD")))) {
					mfgcd = getInfoResult.getString("MFG_CD");
				}

				if (!isNull(getInfoResult.getString("CM_PANCH"))) {
					panchayatCode = getInfoResult.getString("CM_PANCH");
				}

				if (!isNull(getInfoResult.getString("CM_VILL"))) {
					villageCode = getInfoResult.getString("CM_VILL");
				}

				// The payment query sums frozen payments per payment date, newest date first. The
				// first row therefore gives the total paid on the latest payment date up to today;
				// with no payments, PAYMENT_AMT stays 0 and PAYMENT_DT null.
				Query<PaymentEvent> payEvt = getPayments(acct_Id);
				QueryResultRow row = (QueryResultRow) payEvt.firstRow();
				if (notNull(row)) {
					amnt = row.getMoney("payamt");

					paydt = row.getDate("payEventDt");
					payamt = amnt.getAmount().toString().trim();
					logger.info("**** Payment amt  ****" + payamt);
				}

				if (!(isNull(getInfoResult.get("ACD_AMT")))) {
					acdamt = (BigDecimal) getInfoResult.get("ACD_AMT");
				}

				if (!(isNull(getInfoResult.get("MSD_AMT")))) {
					msdamt = (BigDecimal) getInfoResult.get("MSD_AMT");
				}

				// The NON_E_CHRG output field is filled later from getNEcharge, not from this
				// column.
				if (!(isNull(getInfoResult.get("NON_E_CHRG")))) {
					nonechrg = (BigDecimal) getInfoResult.get("NON_E_CHRG");
				}

				// MF has no default and goes into root exactly as read, null included.
				BigDecimal mf = (BigDecimal) getInfoResult.get("MF");

				// adding entire data to root

				root.put(STRUCTURE.PHONE, phone);
				root.put(STRUCTURE.ENTITY_NAME, name);
				root.put(STRUCTURE.ADDRESS1, address);
				root.put(STRUCTURE.SDO, sdo);
				root.put(STRUCTURE.EMAILID, email);
				root.put(STRUCTURE.MFG_CD, mfgcd);
				root.put(STRUCTURE.ACD_AMT, acdamt);
				root.put(STRUCTURE.MSD_AMT, msdamt);
				root.put(STRUCTURE.MF, mf); // MF

				root.put(STRUCTURE.PAYMENT_AMT, payamt);
				root.put(STRUCTURE.PAYMENT_DT, paydt);

				root.put(STRUCTURE.CM_PANCH, panchayatCode);
				root.put(STRUCTURE.CM_VILL, villageCode);

				root.put(STRUCTURE.KNO, kNo);
				logger.info("KNO....." + kNo);

				// PRE_CHK_ID is taken from the extract entity itself rather than from the SQL row.
				root.put(STRUCTURE.PRE_CHK_ID, ebillExtr_Id.getEntity().getPreChkID().trim());

				logger.info(" ------ records populated w.r.t dwnldId = " + dwnldid);

			}

			// The statement is closed only on this path; when the extract entity is missing, the
			// whole block is skipped and no statement is created.
			getInfo.close();
		}
		StringBuffer fetchLastFrozenEnergyBillsQuery = new StringBuffer();
		try {

			// getMasterServiceAgreement picks the newest non-sub electric SA in one of four
			// statuses, which can be a different SA from the MASTERSA-characteristic SA found by
			// getMasterSA above.
			ServiceAgreement_Id mstrSaId = getMasterServiceAgreement(acct_Id.getEntity());
			// Fetching master BillSegment ID
			fetchLastFrozenEnergyBillsQuery.append("From BillSegment bseg ");
			fetchLastFrozenEnergyBillsQuery.append(" where ");
			fetchLastFrozenEnergyBillsQuery.append(" bseg.billId = :billId");
			fetchLastFrozenEnergyBillsQuery.append(" and bseg.serviceAgreement = :mastrSaId");
			fetchLastFrozenEnergyBillsQuery.append(" and bseg.billSegmentStatus = :bsegStatFlg");
			fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.masterBillSegmentId) is null");

			// The query looks for the bill's frozen segment of that SA that has no master segment.
			Query<QueryResultRow> fetchLastFrozenEnergyBillsDetails = createQuery(fetchLastFrozenEnergyBillsQuery.toString());
			fetchLastFrozenEnergyBillsDetails.bindId("billId", bill.getId());
			fetchLastFrozenEnergyBillsDetails.bindId("mastrSaId", mstrSaId);
			fetchLastFrozenEnergyBillsDetails.bindLookup("bsegStatFlg", BillSegmentStatusLookup.constants.FROZEN);
			fetchLastFrozenEnergyBillsDetails.addResult("bsegId", "bseg.id");

			// With a single addResult, firstRow returns the BillSegment_Id itself rather than a
			// row, hence the cast. When several segments match, the first is used.
			BillSegment_Id bsegId = (BillSegment_Id) fetchLastFrozenEnergyBillsDetails.firstRow();

			// Without such a segment, the charge heads, deposit and TDS amounts, surcharge,
			// payable-after-due, month label, billed days, billed units and ACD review are all
			// skipped.
			if (notNull(bsegId)) {

				BillSegment_Id masterBsegId = bsegId;
				StringBuffer fetchQuery = new StringBuffer();
				PreparedStatement preparedStatement = null;

				// Each calculation line of the master segment gives a sequence, an amount and a
				// bill description. The amounts are grouped by sequence into per-head lists and
				// summed after the loop.
				fetchQuery.append(
						"Select calc.RC_SEQ RCSEQ,calc.CALC_AMT CALCAMT,calc.DESCR_ON_BILL CHARGETYPE from CI_BSEG_CALC_ln calc   ");

				fetchQuery.append("where calc.BSEG_ID = :bsegId");
				preparedStatement = createPreparedStatement(fetchQuery.toString());
				preparedStatement.bindId("bsegId", masterBsegId);

				Iterator<SQLResultRow> it = preparedStatement.list().iterator();

				// bill heads list in the read function output structure
				ItemList<DataElement> billHeadsLists_chargeType = root.newList(STRUCTURE.list_chargeType.name);
				DataElement billHeadsNode = null;
				BigDecimal fixedCharge = BigDecimal.ZERO;
				List<String> fixedChargeList = new ArrayList<String>();
				BigDecimal energyCharge = BigDecimal.ZERO;
				List<String> energyChargeList = new ArrayList<String>();
				BigDecimal amtToCoverMmc = BigDecimal.ZERO;
				List<String> amtToCoverMmcList = new ArrayList<String>();
				BigDecimal fuelSurchargAdj = BigDecimal.ZERO;
				List<String> fuelSurchargAdjList = new ArrayList<String>();
				BigDecimal excessLoadSurcharge = BigDecimal.ZERO;
				List<String> excessLoadSurchargeList = new ArrayList<String>();
				BigDecimal mtrServiceCharge = BigDecimal.ZERO;
				List<String> mtrServiceChargeList = new ArrayList<String>();
				BigDecimal lineServiceCharge = BigDecimal.ZERO;
				List<String> lineServiceChargeList = new ArrayList<String>();
				BigDecimal solarRebate = BigDecimal.ZERO;
				List<String> solarRebateList = new ArrayList<String>();
				BigDecimal capacitorSurcharge = BigDecimal.ZERO;
				List<String> capacitorSurchargeList = new ArrayList<String>();
				BigDecimal womenRebate = BigDecimal.ZERO;
				List<String> womenRebateList = new ArrayList<String>();
				BigDecimal electrictyDuty = BigDecimal.ZERO;
				List<String> electrictyDutyList = new ArrayList<String>();
				BigDecimal muncipalTax = BigDecimal.ZERO;
				List<String> muncipalTaxList = new ArrayList<String>();
				BigDecimal govtSubsidy = BigDecimal.ZERO;
				List<String> govtSubsidyList = new ArrayList<String>();
				BigDecimal totalCurrCharges = BigDecimal.ZERO;
				List<String> totalCurrChargesList = new ArrayList<String>();
				BigDecimal totalCurrCycCharges = BigDecimal.ZERO;

				BigDecimal gaushalaRebate = BigDecimal.ZERO;
				List<String> gaushalaRebateList = new ArrayList<String>();

				// Deposit and TDS interest adjustments are restricted to this bill. Both come back
				// as the string 0 when nothing matches or the query fails.
				depositAmt = fetchDeposintAdjustmentNew(acct_Id, bill);
				logger.info("Deposit Amount Security::" + depositAmt);
				tdssAmt = fetchTdsintAdjustmentNew(acct_Id, bill);
				logger.info("TDS Security Amount::" + tdssAmt);
				
				// TDS_TCS_AMT is written before the charge loop, so it stays in root even if a
				// later step throws.
				Money tdstcsAmt = getTDSTCSInBillInfo(acct_Id, currency_Id);
				root.put(STRUCTURE.TDS_TCS_AMT, tdstcsAmt);

				BigDecimal BilledDays = BigDecimal.ZERO;
				// This is the value getBillableConsumption returns when no service quantity row
				// exists; BILLED_UNITS is replaced only when the result differs from it.
				BigDecimal defaultVal = new BigDecimal("0.9999999");
				while (it.hasNext()) {

					SQLResultRow node = it.next(); // Fetching billHeadNode one by one

					// Sequence, amount and description are handled as trimmed text, and the amount
					// is parsed back into a number by getSumOfCharges.
					String rcSeq = node.get("RCSEQ").toString().trim();
					String calcAmt = node.get("CALCAMT").toString().trim();
					String chargeType = node.get("CHARGETYPE").toString().trim();

					logger.info("***--- rcSeq ---***" + rcSeq);
					logger.info("***--- calcAmt ---***" + calcAmt);

					// Sequences are matched exactly. A sequence with no branch here contributes to
					// no head, and several heads accept more than one sequence; for example, 4000
					// and 4100 both feed amtToCoverMmc.
					if ("1000".equalsIgnoreCase(rcSeq)) {

						fixedChargeList.add(calcAmt);

					} else if ("3100".equalsIgnoreCase(rcSeq)) {

						energyChargeList.add(calcAmt);

					} else if ("4000".equalsIgnoreCase(rcSeq) || "4100".equalsIgnoreCase(rcSeq)) {
						amtToCoverMmcList.add(calcAmt);

					} else if ("3800".equalsIgnoreCase(rcSeq)) {

						fuelSurchargAdjList.add(calcAmt);

					} else if ("4800".equalsIgnoreCase(rcSeq)) {

						excessLoadSurchargeList.add(calcAmt);

					} else if ("3000".equalsIgnoreCase(rcSeq)) {

						mtrServiceChargeList.add(calcAmt);

					} else if ("8500".equalsIgnoreCase(rcSeq)) {

						lineServiceChargeList.add(calcAmt);

					} else if ("5120".equalsIgnoreCase(rcSeq) || "5111".equalsIgnoreCase(rcSeq)) {
						solarRebateList.add(calcAmt);

					} else if ("4510".equalsIgnoreCase(rcSeq) || "4750".equalsIgnoreCase(rcSeq)) {
						capacitorSurchargeList.add(calcAmt);

					} else if ("5110".equalsIgnoreCase(rcSeq)) {
						womenRebateList.add(calcAmt);

					}
					else if ("6000".equalsIgnoreCase(rcSeq)) {
						electrictyDutyList.add(calcAmt);

					} else if ("7000".equalsIgnoreCase(rcSeq)) {

						muncipalTaxList.add(calcAmt);

					} else if ("3120".equalsIgnoreCase(rcSeq)
							|| "3130".equalsIgnoreCase(rcSeq) || "5100".equalsIgnoreCase(rcSeq)) {

						govtSubsidyList.add(calcAmt);
						logger.info("govtSubsidyList" + calcAmt);

					}else if ("9000".equalsIgnoreCase(rcSeq)) {
						totalCurrChargesList.add(calcAmt);
					}
					
					else if ("5510".equalsIgnoreCase(rcSeq)) {

						gaushalaRebateList.add(calcAmt);
						logger.info("gaushalaRebateList" + calcAmt);

					}

				}

				// For StrFxdChg start
				fixedCharge = getSumOfCharges(fixedChargeList);
				// For StrFxdChg end

				// For Energy Charges start
				energyCharge = getSumOfCharges(energyChargeList);
				// For Energy Charges end

				// For Amount To cover MMC start
				amtToCoverMmc = getSumOfCharges(amtToCoverMmcList);
				// For Amount To cover MMC end

				// For Fuel surcharge Adjustment start
				fuelSurchargAdj = getSumOfCharges(fuelSurchargAdjList);
				// For Fuel surcharge Adjustment end

				// For Excess load surcharge start
				excessLoadSurcharge = getSumOfCharges(excessLoadSurchargeList);
				// For Excess Load surcharge end

				// For Meter Service Charge start
				mtrServiceCharge = getSumOfCharges(mtrServiceChargeList);
				// For Meter Service Charge end

				// For Line Service Charge start
				lineServiceCharge = getSumOfCharges(lineServiceChargeList);
				// For Line Service Charge end

				// For Solar Rebate start
				solarRebate = getSumOfCharges(solarRebateList);
				// For Solar Rebate end

				// For Capacitor Surcharge start
				capacitorSurcharge = getSumOfCharges(capacitorSurchargeList);
				// For Capacitor Surcharge end

				// For Womens Rebate start
				womenRebate = getSumOfCharges(womenRebateList);
				// For Womens Rebate end

				// For Electricity Duty start
				electrictyDuty = getSumOfCharges(electrictyDutyList);
				// For Electricity Duty end

				// For Muncipal Tax start
				muncipalTax = getSumOfCharges(muncipalTaxList);
				// For Muncipal Tax end

				// For Govt Subsidy start
				govtSubsidy = getSumOfCharges(govtSubsidyList);
				logger.info("******govtSubsidy " + govtSubsidy);
				// For Govt Subsidy end

				gaushalaRebate = getSumOfCharges(gaushalaRebateList);
				logger.info("******gaushalaRebate " + gaushalaRebate);

				// For Total Curr Charges start
				totalCurrCharges = getSumOfCharges(totalCurrChargesList);
				logger.info("******totalCurrCharges 9000" + totalCurrCharges);
				// For Total Curr Charges end

				logger.info("**** electrictyDuty " + electrictyDuty);

				logger.info("*** muncipalTax " + muncipalTax);

				logger.info("**** fuelSurchargAdj " + fuelSurchargAdj);

				// Heads are put as plain BigDecimals, with three exceptions. Energy charge,
				// deposit and TDS are wrapped as Money. Capacitor surcharge is put as lowercased
				// text, so an exponent form such as 1E+3 would appear as 1e+3.
				root.put(STRUCTURE.FIXED_CHG_AMT, fixedCharge);
				root.put(STRUCTURE.ENERGY_CHRG_AMT, new Money(energyCharge));
				root.put(STRUCTURE.AMT_COVR_MMC, amtToCoverMmc);
				root.put(STRUCTURE.FUEL_SRCHRG_ADJ, fuelSurchargAdj);
				root.put(STRUCTURE.EXCESS_LD_SURCHRG, excessLoadSurcharge);
				root.put(STRUCTURE.MTR_SVC_CHRG, mtrServiceCharge);
				root.put(STRUCTURE.LINE_SVC_CHRG, lineServiceCharge);
				root.put(STRUCTURE.REBATE_SOLR_AMT, solarRebate);
				root.put(STRUCTURE.CAPACITOR_SURCHRG, capacitorSurcharge.toString().toLowerCase());
				root.put(STRUCTURE.REBATE_WMN_AMT, womenRebate);
				root.put(STRUCTURE.ELECTRICITY_DUTY, electrictyDuty);
				root.put(STRUCTURE.MUNICIPAL_TAX, muncipalTax);
				root.put(STRUCTURE.GOVT_SUB_AMT, govtSubsidy);
				root.put(STRUCTURE.GAU_REB, gaushalaRebate);
				// The Money constructors parse the adjustment sums that the two helpers returned
				// as text.
				root.put(STRUCTURE.DEP_AMT, new Money(depositAmt));
				root.put(STRUCTURE.TDSS_AMT, new Money(tdssAmt));

				String amtOnBill = "0";
				String surcharge = "0";
				BigDecimal netPayAfterDue = BigDecimal.ZERO;

				// The surcharge is the bill's LPSAMT ad hoc value, or 0 when absent. A non-numeric
				// value makes the BigDecimal parse below throw, which sends control to the catch
				// and leaves every later field unset.
				surcharge = fetchSurchargeLPSC(bill.getId());

				// Payable after the due date is endingBal plus the surcharge, rounded half-even to
				// a whole amount: 1234.40 and 25 give 1259.40, stored as 1259.
				netPayAfterDue = (netPayAfterDue.add(new BigDecimal(endingBal))).add(new BigDecimal(surcharge));

				logger.info("**** surcharge " + surcharge);
				logger.info("**** netPayAfterDue " + netPayAfterDue);
				logger.info("**** Roundoff netPayAfterDue " + (netPayAfterDue.setScale(0, BigDecimal.ROUND_HALF_EVEN)));

				root.put(STRUCTURE.PAYABLE_AFTR_DUEDT, (netPayAfterDue.setScale(0, BigDecimal.ROUND_HALF_EVEN)));
				root.put(STRUCTURE.BILL_CYC_CD, bill.getAccount().getBillCycleId().getIdValue().trim());

				root.put(STRUCTURE.SURCHARGE, new BigDecimal(surcharge));
				
				// The month label is the first three characters of the bill date's month value
				// text. It is joined, with no separator, to the last two digits of the year.
				String month = (bill.getBillDate().getMonthValue().toString()).substring(0, 3);

				logger.info("**month " + month);

				String year = String.valueOf(bill.getBillDate().getYear());

				// substring(2) drops the first two characters of the year text, leaving two digits
				// for a four-digit year.
				year = year.substring(2);

				logger.info("**year " + year);

				String monthYear = month + year;

				logger.info("*** monthYear " + monthYear);

				root.put(STRUCTURE.BILL_MNT_YR, monthYear);

				// added bill_dttm as systemDateTime

				root.put(STRUCTURE.BILL_DTTM, getSystemDateTime());

				BigDecimal acdadj = BigDecimal.ZERO;
				BigDecimal msadj = BigDecimal.ZERO;
				BigDecimal nonECharge = BigDecimal.ZERO;
				
				// getNEcharge returns zero unless its table function reports EXCP_FLG as N.
				nonECharge = getNEcharge(acct_Id);

				root.put(STRUCTURE.NON_E_CHRG, nonECharge);

				// for billable days
				BilledDays = getBilledDays(masterBsegId);
				root.put(STRUCTURE.BILLED_DAYS, BilledDays);
				logger.info("***master SA ID " + masterBsegId.getEntity().getServiceAgreement().getId());

				// The billing option is looked up for the master segment's own SA. The map is
				// empty when the table function fails or returns no rows, and then BILLED_UNITS is
				// left as it was.
				Map<String, String> mapVal = getBillingRegister(masterBsegId.getEntity().getServiceAgreement().getId());
				String expflag = null, billoption = null;
				if (!mapVal.isEmpty()) {
					expflag = mapVal.get("excFlg");
					logger.info(" value of expflag = " + expflag);
					billoption = mapVal.get("billOpt");

					logger.info(" value of billoption = " + billoption);
					// BILLED_UNITS is replaced only when the exception flag is not Y and a billing
					// option is present. The option text is used as the unit of measure for the
					// quantity sum.
					if (!("Y".equals(expflag)) && !(isBlankOrNull(billoption)) && !(isEmptyOrNull(billoption))) {
						BigDecimal consumption = getBillableConsumption(masterBsegId.getEntity(), billoption);

						if (!defaultVal.equals(consumption)) {
							root.put(STRUCTURE.BILLED_UNITS, consumption);
						}
					}
				}

				// Writes ACD_REVIEW_AMT and ACD_TYPE into root directly before the full result is
				// returned.
				getAcdReviewAmtAndType(bill.getId(), root);
				return root;

			}

		}

		catch (Exception e) {

			// Any exception from the frozen-segment block is logged with the account id and its
			// stack trace printed, and the partly filled root is still returned.
			logger.error("Exception" + e.getLocalizedMessage() + "for acct_id: " + bill.getAccount().getId());
			e.printStackTrace();
		}

		return root;
	}

	/**
	 * Calls the TDS/TCS ledger table function in FETCHCONSINFO mode for the account. TDS_TCS_AMT
	 * is returned as Money only when BYPASS_FLG is N; with no row, any other flag or a null
	 * amount, the result is Money.ZERO. The Money is built in the currency_Id field.
	 */
	private Money getTDSTCSInBillInfo(Account_Id acct_Id, Currency_Id currency_Id2) {
		logger.info("getTDSTCSInBillInfo(" + acct_Id + "," + currency_Id2  +")");
		String BypassFlg = null;
		String tdstcsFlg = null;
		String tdstcs = null;
		Money tdstcsAmt = Money.ZERO;
		PreparedStatement prestmnt = null;
		String query = "SELECT EXCP_FLG, EXCP_MSG, BYPASS_FLG, TDS_TCS_FLG, TDS_TCS_AMT  "
				+ "FROM TABLE(CISADM.CM_APP_SERVICE.CM_TDS_TCS_LEDGER_F('FETCHCONSINFO','',:ACCT_ID)) ";
		
		prestmnt = createPreparedStatement(query);
		prestmnt.bindId("ACCT_ID", acct_Id);
		SQLResultRow sqlResultRow = prestmnt.firstRow();
		
		if(notNull(sqlResultRow)){
			BypassFlg = sqlResultRow.getString("BYPASS_FLG");
			tdstcsFlg = sqlResultRow.getString("TDS_TCS_FLG");
			// The amount is read through toString, so the BigDecimal below parses it whatever
			// numeric type the row holds.
			tdstcs = notNull(sqlResultRow.get("TDS_TCS_AMT")) ? 
					sqlResultRow.get("TDS_TCS_AMT").toString() : tdstcs;
			logger.info("BypassFlg/tdstcsFlg/tdstcs = "+BypassFlg+"/"+tdstcsFlg+"/"+tdstcs);
			
			if("N".equalsIgnoreCase(BypassFlg.trim())){
				tdstcsAmt = notNull(tdstcs) ? new Money(new BigDecimal(tdstcs), currency_Id) : Money.ZERO;
				logger.info("tdstcsAmt= "+tdstcsAmt);
			}
			
		}
		
		
		return tdstcsAmt;
	}

	/**
	 * Sums current amounts of financial transactions on any SA of the account that meet four
	 * conditions: the sibling adjustment has status 30 or 50, the type is AD or AX, the parent is
	 * TDSINT, and no bill is linked yet. The sum is returned as text.
	 */
	private String fetchTdsintAdjustment(Account_Id acct_Id) {
		logger.info("fetchTdsintAdjustment(" + acct_Id.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		String fetchedAmount = "0";
		// nvl turns an empty sum into 0, so a returned row always carries a number.
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");

		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id=:acctId");
		fetchQuery.append(
				" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");

		fetchQuery.append(" and ft.parent_id ='TDSINT' ");

		// A blank account id skips the query and leaves the result at "0".
		if (!(isNull(acct_Id.getIdValue().trim())) && !(isBlankOrNull(acct_Id.getIdValue().trim()))) {
			try {
				if (notBlank(acct_Id.getIdValue().trim().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("acctId", acct_Id);
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {
						fetchedAmount = row.get("AMT").toString();
					}
				}
			} catch (Exception e) {
				// The failure is logged and swallowed, so the caller receives "0", and finally
				// closes the statement whether or not the query ran.
				logger.error("Exception from fetchTdsintAdjustment(): " + e.getLocalizedMessage()
						+ " ,For acctid: " + acct_Id.getIdValue().trim());
			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}

	/**
	 * Same query and defaults as fetchTdsintAdjustment, but for parent DEPOSINT: unbilled AD/AX
	 * adjustment transactions of status 30 or 50 on the account's SAs, summed and returned as
	 * text.
	 */
	private String fetchDeposintAdjustment(Account_Id acct_Id) {
		logger.info("fetchDeposintAdjustment(" + acct_Id.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");

		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id=:acctId");
		fetchQuery.append(
				" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		
		fetchQuery.append(" and ft.parent_id ='DEPOSINT' ");

		if (!(isNull(acct_Id.getIdValue().trim()))
				&& !(isBlankOrNull(acct_Id.getIdValue().trim()))) {
			try {
				if (notBlank(acct_Id.getIdValue().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("acctId", acct_Id);
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {
						fetchedAmount = row.get("AMT").toString();
					}
				}
			} catch (Exception e) {
				logger.error("Exception from fetchDeposintAdjustment(): "
						+ e.getLocalizedMessage() + ",For acctid: " + acct_Id.getIdValue().trim());

			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}
	
	/**
	 * Variant of fetchTdsintAdjustment restricted to transactions on the given bill instead of
	 * unbilled ones; read uses its result for TDSS_AMT.
	 */
	private String fetchTdsintAdjustmentNew(Account_Id acct_Id, Bill bill) {
		logger.info("fetchTdsintAdjustment(" + acct_Id.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");

		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id=:acctId");
		fetchQuery.append(
				" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and ft.bill_id=:billId");

		fetchQuery.append(" and ft.parent_id ='TDSINT' ");

		if (!(isNull(acct_Id.getIdValue().trim())) && !(isBlankOrNull(acct_Id.getIdValue().trim()))) {
			try {
				if (notBlank(acct_Id.getIdValue().trim().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("acctId", acct_Id);
					// Both named parameters are bound before firstRow, so the bill must be
					// non-null whenever the account id is not blank.
					preparedStatement.bindId("billId", bill.getId());
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {
						fetchedAmount = row.get("AMT").toString();
					}
				}
			} catch (Exception e) {
				logger.error("Exception from fetchTdsintAdjustment(): " + e.getLocalizedMessage()
						+ " ,For acctid: " + acct_Id.getIdValue().trim());
			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}

	/**
	 * DEPOSINT counterpart of fetchTdsintAdjustmentNew, limited to transactions on the given bill;
	 * read uses its result for DEP_AMT.
	 */
	private String fetchDeposintAdjustmentNew(Account_Id acct_Id, Bill bill) {
		logger.info("fetchDeposintAdjustment(" + acct_Id.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");

		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id=:acctId");
		fetchQuery.append(
				" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and ft.bill_id=:billId");
		
		fetchQuery.append(" and ft.parent_id ='DEPOSINT' ");

		if (!(isNull(acct_Id.getIdValue().trim()))
				&& !(isBlankOrNull(acct_Id.getIdValue().trim()))) {
			try {
				if (notBlank(acct_Id.getIdValue().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("acctId", acct_Id);
					preparedStatement.bindId("billId", bill.getId());
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {
						fetchedAmount = row.get("AMT").toString();
					}
				}
			} catch (Exception e) {
				logger.error("Exception from fetchDeposintAdjustment(): "
						+ e.getLocalizedMessage() + ",For acctid: " + acct_Id.getIdValue().trim());

			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}
	
	/**
	 * Sums current amounts of every financial transaction on the account's SAs except those of the
	 * given bill. The GROUP BY yields one row for the account, whose AMT is returned as text.
	 */
	String getArrear(Account_Id acctId, Bill_Id billId) {
		String arrear = "0";
		PreparedStatement preparedStatement = null;
		SQLResultRow resultRow = null;
		StringBuilder queryBuff = new StringBuilder();

		queryBuff.append("select sum(f.CUR_AMT)AMT ");
		queryBuff.append("from cisadm.CI_ACCT a, cisadm.ci_sa s, cisadm.CI_FT f ");
		queryBuff.append("where a.ACCT_ID=s.ACCT_ID ");
		queryBuff.append("and f.SA_ID=s.SA_ID ");
		queryBuff.append("and f.BILL_ID <> :billId ");
		queryBuff.append("and a.ACCT_ID = :actId ");
		queryBuff.append("group by s.ACCT_ID ");

		preparedStatement = createPreparedStatement(queryBuff.toString());
		preparedStatement.bindString("actId", acctId.getIdValue(), "ACCT_ID");
		preparedStatement.bindString("billId", billId.getIdValue(), "BILL_ID");

		resultRow = preparedStatement.firstRow();

		arrear = resultRow.getString("AMT");
		return arrear;
	}

	/**
	 * Sum of every financial transaction's current amount on the bill, returned as text. SQL SUM
	 * over no matching rows gives a null AMT.
	 */
	String getNetPayableAmtBeforeDueDt(Bill_Id billId) {
		String netPayableAmtBeforDue = "0";
		PreparedStatement preparedStatement = null;
		SQLResultRow resultRow = null;
		StringBuilder queryBuff = new StringBuilder();

		queryBuff.append("select sum(f.CUR_AMT) AMT from CI_FT f ");
		queryBuff.append("where f.BILL_ID = :billId ");

		preparedStatement = createPreparedStatement(queryBuff.toString());
		preparedStatement.bindString("billId", billId.getIdValue(), "BILL_ID");

		resultRow = preparedStatement.firstRow();

		netPayableAmtBeforDue = resultRow.getString("AMT");
		return netPayableAmtBeforDue;

	}

	/**
	 * Returns the trimmed ad hoc value of the first bill characteristic whose type matches LPSAMT,
	 * or "0" when the bill has none. The value is returned unparsed, so callers convert it
	 * themselves.
	 */
	public String fetchSurchargeLPSC(Bill_Id billId) {

		Iterator<BillCharacteristic> billCharacterstics = billId.getEntity().getCharacteristics().iterator();
		String lpsc = "0";

		while (billCharacterstics.hasNext()) {

			BillCharacteristic billCharacteristic = billCharacterstics.next();
			if ((billCharacteristic.fetchIdCharacteristicType().getId().getIdValue()).trim().equalsIgnoreCase(surchargeLpsc)) {
				lpsc = (billCharacteristic.getAdhocCharacteristicValue()).trim();

				break;
			}

		}

		return lpsc;
	}

	/*
	 * This method calculates the sum of the all the Billing Head list
	 */
	private BigDecimal getSumOfCharges(List<String> billHeadList) {
		// Parses each string and adds it in list order: an empty list gives zero, a non-numeric
		// entry throws NumberFormatException, and 10.50, -2 and 3 sum to 11.50.
		BigDecimal sum = BigDecimal.ZERO;
		for (String charge : billHeadList) {
			BigDecimal val = new BigDecimal(charge);
			sum = sum.add(val);
		}
		return sum;
	}

	/**
	 * Builds the per-type SA id texts with fetchServiceAgreements and sums the frozen financial
	 * transactions of the ACD and meter security groups. Returns null only if a RuntimeException
	 * escapes before the map is created.
	 */
	public WeakHashMap<String, String> fetchAdjustmentsAndArrearsSAWise(Account_Id acctId) {

		WeakHashMap<String, String> returnMap = null;

		try {
			logger.info("**** In fetchAdjustmentsAndArrearsSAWise ****");

			// The keys used here are string literals, which stay strongly reachable, so these
			// WeakHashMap entries are not cleared while the map is in use.
			WeakHashMap<String, Object> listOfSa = fetchServiceAgreements(acctId); // Fetching Service Agreements
			returnMap = new WeakHashMap<String, String>();

			logger.info("***(String) listOfSa.get(ACD_SA_COMMA_SEPERATED) " + (String) listOfSa.get("ACD_SA_COMMA_SEPERATED"));
			logger.info("*** (String) listOfSa.get(ACD_SA_COMMA_SEPERATED)" + (String) listOfSa.get("ACD_SA_COMMA_SEPERATED"));

			returnMap.put("ACD_ADJUSTMENT", fetchBsegCharges((String) listOfSa.get("ACD_SA_COMMA_SEPERATED")));
			returnMap.put("MTRSEC_ADJUSTMENT", fetchBsegCharges((String) listOfSa.get("MTRSEC_SA_COMMA_SEPERATED")));

		}

		catch (RuntimeException e) {
			e.printStackTrace();
		}

		return returnMap;
	}

	/**
	 * Loads every SA of the account and sorts it into lists by the prefix or exact code of its SA
	 * type. Beside each list it builds a text of quoted ids joined by " , ". One SA can land in
	 * several groups; for example, an EST-E agreement goes to EST, EST_E and ACD_EST_MTSA. Lists
	 * and texts are returned together in one map.
	 */
	public WeakHashMap<String, Object> fetchServiceAgreements(Account_Id acctId) {

		logger.info("*** Start Getting ListOfSA ***");
		ArrayList<ServiceAgreement> saSOP = null;
		ArrayList<ServiceAgreement> saFSA = null;
		ArrayList<ServiceAgreement> saLPS = null;
		ArrayList<ServiceAgreement> saFC = null;
		ArrayList<ServiceAgreement> saED = null;
		ArrayList<ServiceAgreement> saMTAX = null;
		ArrayList<ServiceAgreement> saACD = null;
		ArrayList<ServiceAgreement> saEST = null;
		ArrayList<ServiceAgreement> saMtrSec = null; // METER SECURITY
		ArrayList<ServiceAgreement> saLPSSwitch = null;
		ArrayList<ServiceAgreement> saEXC = null;
		Query<ServiceAgreement> extractSA = null;
		WeakHashMap<String, Object> saListMap = new WeakHashMap<String, Object>();
		StringBuffer SOPSA = new StringBuffer();
		StringBuffer FSASA = new StringBuffer();
		StringBuffer LPSSA = new StringBuffer();
		StringBuffer LPSSwitchSA = new StringBuffer();
		StringBuffer FCSA = new StringBuffer();
		StringBuffer EDSA = new StringBuffer();
		StringBuffer MTAXSA = new StringBuffer();
		StringBuffer ACDSA = new StringBuffer();
		StringBuffer ESTSA = new StringBuffer();
		StringBuffer MTRSECSA = new StringBuffer(); // METER SECURITY
		StringBuffer EXCSA = new StringBuffer();
		StringBuffer ACD_EST_MTSA = new StringBuffer();
		StringBuffer ACD_E_SA = new StringBuffer();
		StringBuffer EST_E_SA = new StringBuffer();
		StringBuffer MTSEC_E_SA = new StringBuffer();
		try {
			saSOP = new ArrayList<ServiceAgreement>();
			saFSA = new ArrayList<ServiceAgreement>();
			saLPS = new ArrayList<ServiceAgreement>();
			saFC = new ArrayList<ServiceAgreement>();
			saED = new ArrayList<ServiceAgreement>();
			saMTAX = new ArrayList<ServiceAgreement>();
			saACD = new ArrayList<ServiceAgreement>();
			saEST = new ArrayList<ServiceAgreement>();
			saMtrSec = new ArrayList<ServiceAgreement>(); // METER SECURITY
			saLPSSwitch = new ArrayList<ServiceAgreement>();
			saEXC = new ArrayList<ServiceAgreement>();
			StringBuffer fetchSAQuery = new StringBuffer();
			fetchSAQuery.append(" From ServiceAgreement sa ");
			fetchSAQuery.append(" where sa.account = :acctId ");

			extractSA = createQuery(fetchSAQuery.toString());
			extractSA.bindId("acctId", acctId);

			for (Iterator<ServiceAgreement> saList = extractSA.list().iterator(); saList.hasNext();) {

				ServiceAgreement serviceAgreement = saList.next();
				// Prefix tests use the SA type code as returned, while the exact-code tests
				// further down trim it first.
				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("SOP")) {

					saSOP.add(serviceAgreement); // Add SA's to list
					// The first id is written without a separator and later ones get " , " in
					// front, so two agreements give 'id1' , 'id2'.
					if (SOPSA.length() == 0)
						SOPSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					else
						SOPSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");

				}

				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("FSA")) {

					saFSA.add(serviceAgreement); // Add SA's to list
					if (FSASA.length() == 0)
						FSASA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					else
						FSASA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");

				}

				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("LPS")) {

					saLPS.add(serviceAgreement); // Add SA's to list

					// The SA type entity is looked up by the account's division and the trimmed
					// type code, in order to read its late-payment-charge switch.
					ServiceAgreementType_Id serviceAgreementType_Id = new
							ServiceAgreementType_Id((serviceAgreement.getAccount()).getDivisionId(),
									(serviceAgreement.getServiceAgreementType()).fetchIdSaType().toString().trim());

					if (serviceAgreementType_Id.getEntity().getIsLatePaymentCharge().isTrue()) {

						saLPSSwitch.add(serviceAgreement); // Add late payment charge SA's to list
					}

					if (LPSSA.length() == 0) {
						LPSSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");

					} else {
						LPSSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					}

					// The LPSSwitch text is appended for every LPS agreement, whereas the
					// saLPSSwitch list holds only agreements whose type has the switch set.
					if (LPSSwitchSA.length() == 0) {
						LPSSwitchSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");

					} else {
						LPSSwitchSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					}

				}

				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("FC")) {

					saFC.add(serviceAgreement); // Add SA's to list
					if (FCSA.length() == 0)
						FCSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					else
						FCSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");

				}

				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("ED")) {

					saED.add(serviceAgreement); // Add SA's to list
					if (EDSA.length() == 0)
						EDSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					else
						EDSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");

				}

				// MT-prefixed types go to the MT list, except MT-S-E and MT-S-NE, which are
				// collected as meter security below.
				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("MT")
						&& !("MT-S-E".equals((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim()))
						&& !("MT-S-NE".equals((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim()))) {

					saMTAX.add(serviceAgreement); // Add SA's to list
					if (MTAXSA.length() == 0)
						MTAXSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					else
						MTAXSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");

				}

				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("ACD")) {

					saACD.add(serviceAgreement); // Add SA's to list
					if (ACDSA.length() == 0)
						ACDSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					else
						ACDSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");

				}

				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("EST")) {

					saEST.add(serviceAgreement); // Add SA's to list
					if (ESTSA.length() == 0)
						ESTSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					else
						ESTSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");

				}

				if ((serviceAgreement.getServiceAgreementType()).fetchIdSaType().startsWith("EXC")) {

					saEXC.add(serviceAgreement); // Add SA's to list
					if (EXCSA.length() == 0)
						EXCSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					else
						EXCSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");

				}

				// meter security service agreements (MT-S-E & MT-S-NE) start
				if (((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim().equals("MT-S-E"))
						|| (((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim()).equals("MT-S-NE"))) {

					saMtrSec.add(serviceAgreement); // Add SA's to list
					if (MTRSECSA.length() == 0) {
						MTRSECSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					} else {
						MTRSECSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					}

				}
				// meter security service agreements (MT-S-E & MT-S-NE) end

				if (((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim().equals("ACD-E"))
						|| (((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim()).equals("EST-E"))
						|| (((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim()).equals("MT-S-E"))) {
					if (ACD_EST_MTSA.length() == 0) {
						ACD_EST_MTSA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					} else {
						ACD_EST_MTSA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					}

				}

				if (((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim().equals("ACD-E"))) {
					if (ACD_E_SA.length() == 0) {
						ACD_E_SA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					} else {
						ACD_E_SA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					}

				}

				if (((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim().equals("EST-E"))) {
					if (EST_E_SA.length() == 0) {
						EST_E_SA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					} else {
						EST_E_SA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					}

				}

				if (((serviceAgreement.getServiceAgreementType()).fetchIdSaType().trim().equals("MT-S-E"))) {
					if (MTSEC_E_SA.length() == 0) {
						MTSEC_E_SA.append("'" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					} else {
						MTSEC_E_SA.append(" , '" + (serviceAgreement.getId()).getIdValue().trim() + "'");
					}

				}

			}

		} catch (Exception e) {
			// The error is logged and swallowed, so the map is still filled with whatever the loop
			// collected before the failure.
			logger.error("Error from fetchServiceAgreements function for acct_id: " + acctId + " exception is: "
					+ e.getLocalizedMessage());
		} finally {
			extractSA = null;
		}

		saListMap.put("SOP", saSOP);
		saListMap.put("FSA", saFSA);
		saListMap.put("LPS", saLPS);
		saListMap.put("FC", saFC);
		saListMap.put("ED", saED);
		saListMap.put("MT", saMTAX);
		saListMap.put("EST", saEST);
		saListMap.put("ACD", saACD);
		saListMap.put("MTRSEC", saMtrSec);
		saListMap.put("LPSSWITCH", saLPSSwitch);
		saListMap.put("EXC", saEXC);

		saListMap.put("SOP_SA_COMMA_SEPERATED", SOPSA.toString());
		saListMap.put("FSA_SA_COMMA_SEPERATED", FSASA.toString());
		saListMap.put("LPS_SA_COMMA_SEPERATED", LPSSA.toString());
		saListMap.put("FC_SA_COMMA_SEPERATED", FCSA.toString());
		saListMap.put("ED_SA_COMMA_SEPERATED", EDSA.toString());
		saListMap.put("MTAX_SA_COMMA_SEPERATED", MTAXSA.toString());
		saListMap.put("ACD_SA_COMMA_SEPERATED", ACDSA.toString());
		saListMap.put("EST_SA_COMMA_SEPERATED", ESTSA.toString());
		saListMap.put("MTRSEC_SA_COMMA_SEPERATED", MTRSECSA.toString());

		saListMap.put("LPSSwitch_SA_COMMA_SEPERATED", LPSSwitchSA.toString());
		saListMap.put("EXC_SA_COMMA_SEPERATED", EXCSA.toString());

		saListMap.put("ACD_EST_MTSA_SA_COMMA_SEPERATED", ACD_EST_MTSA.toString());
		saListMap.put("ACD_E_SA_COMMA_SEPERATED", ACD_E_SA.toString());
		saListMap.put("EST_E_SA_COMMA_SEPERATED", EST_E_SA.toString());
		saListMap.put("MTSEC_E_SA_COMMA_SEPERATED", MTSEC_E_SA.toString());

		logger.info("*** Successfully Getting ListOfSA ***");

		return saListMap;

	}

	/**
	 * Sums current amounts of frozen financial transactions on the SAs in a quoted, comma-joined
	 * id text such as fetchServiceAgreements builds, binding each id as its own parameter. Returns
	 * "0" for null or blank input, no row or an error.
	 */
	public String fetchBsegCharges(String saIDs) {

		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft ");

		// Splitting on commas keeps the quotes and spaces: 'id1' , 'id2' splits into two parts
		// that unquote turns into id1 and id2, bound as saId0 and saId1.
		String[] saIdValues = isNull(saIDs) ? new String[0] : saIDs.split(",");
		fetchQuery.append(" where ft.sa_id in ( ");
		for (int i = 0; i < saIdValues.length; i++) {
			if (i > 0) {
				fetchQuery.append(" , ");
			}
			fetchQuery.append(":saId" + i);
		}
		fetchQuery.append(" ) and ft.freeze_sw='Y' ");

		// A null text leaves the IN clause empty, but this check stops such a statement from ever
		// being prepared.
		if ((!(isNull(saIDs))) && (!(isBlankOrNull(saIDs)))) {

			try {

				if (notBlank(saIDs.trim())) {

					preparedStatement = createPreparedStatement(fetchQuery.toString());
					for (int i = 0; i < saIdValues.length; i++) {
						preparedStatement.bindString("saId" + i, unquote(saIdValues[i]), "SA_ID");
					}
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {

						fetchedAmount = row.get("AMT").toString();

					}

				}

			} catch (Exception e) {
				logger.error("Exception from fetchAdjustment() Function: " + e.getLocalizedMessage() + "++++ For saIDs: "
						+ saIDs);

			}

			finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}

			}

		}
		return fetchedAmount;

	}

	/**
	 * Trims the value and strips one pair of surrounding single quotes, then trims again. A value
	 * shorter than two characters, or one without both quotes, is returned trimmed only.
	 */
	private String unquote(String value) {
		String trimmed = value.trim();
		if (trimmed.length() >= 2 && trimmed.startsWith("'") && trimmed.endsWith("'")) {
			trimmed = trimmed.substring(1, trimmed.length() - 1).trim();
		}
		return trimmed;
	}

	/**
	 * Sum of AD and AX financial transaction amounts on the given bill, as text. Returns "0" for a
	 * blank id, no row or an error.
	 */
	public String fetchAdjustmentAgainstBillId(String billId) {

		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from ci_ft ft   ");

		fetchQuery.append("where bill_id = :billId");
		fetchQuery.append(" and ft.ft_type_flg in ('AD', 'AX')");

		if ((!(isNull(billId))) && (!(isBlankOrNull(billId)))) {

			try {

				if (notBlank(billId.trim())) {

					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindString("billId", billId, "BILL_ID");
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {

						fetchedAmount = row.get("AMT").toString();

					}

				}

			} catch (Exception e) {
				logger.error("Exception from fetchAdjustmentAgainstBillId() Function: " + e.getLocalizedMessage()
				+ "++++ For billId: " + billId);

			}

			finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}

			}

		}
		return fetchedAmount;

	}

	/**
	 * Returns the trimmed predefined value of the first BILBASIS characteristic on the bill, or
	 * null when the bill has none.
	 */
	public String fetchLastBillBasis(Bill_Id billId) {

		Iterator<BillCharacteristic> billCharacterstics = billId.getEntity().getCharacteristics().iterator();
		String billBasis = null;

		while (billCharacterstics.hasNext()) {

			BillCharacteristic billCharacteristic = billCharacterstics.next();
			if ((billCharacteristic.fetchIdCharacteristicType().getId().getIdValue()).trim().equalsIgnoreCase(billBasisCharTypeBill)) {

				billBasis = (billCharacteristic.getCharacteristicValue()).trim();

				break;
			}

		}

		return billBasis;
	}

	/**
	 * Returns the service point's effective characteristic value of the given type, parsed as a
	 * number, or null when none is effective. The service point entity must exist, which read
	 * checks before calling.
	 */
	private BigDecimal getSpCharVal(ServicePoint_Id spId, CharacteristicType charType) {

		BigDecimal charValue = null;

		ServicePointCharacteristic spChar = spId.getEntity().getEffectiveCharacteristic(charType);

		if (notNull(spChar)) {
			charValue = new BigDecimal((spChar.getCharacteristicValue()).trim());
		}

		return charValue;
	}

	/**
	 * Returns the trimmed effective characteristic value of the premise for the given type, or
	 * null when none is effective.
	 */
	private String getPremCharVal(Premise_Id prem_Id, CharacteristicType charType) {

		String charValue = null;

		PremiseCharacteristic premChar = prem_Id.getEntity().getEffectiveCharacteristic(charType);

		if (notNull(premChar)) {

			charValue = premChar.getCharacteristicValue().trim();

		}

		return charValue;
	}

	/**
	 * Sums frozen financial transactions of the account's SAs in status 10, 20, 40 or 50 whose SA
	 * type has service type M or E, excluding the given bill. Returns "0" when either argument is
	 * blank or the query throws.
	 */
	public String fetchArrearsSaWise(String acctId, String bill_Id) {

		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		fetchQuery.append(
				"SELECT SUM(FT.CUR_AMT) CURRAMT FROM CI_SA SA, CI_SA_TYPE SAT, CI_FT FT WHERE ACCT_ID=:acctId");
		fetchQuery.append(
				" AND SA.SA_STATUS_FLG IN ('10', '20', '50', '40') AND SA.SA_TYPE_CD=SAT.SA_TYPE_CD AND SAT.SVC_TYPE_CD in ('M','E') AND FT.SA_ID=SA.SA_ID AND FT.FREEZE_SW='Y'");
		fetchQuery.append(" AND FT.BILL_ID<>:billId");

		BigDecimal totAmount = BigDecimal.ZERO;

		try {

			if ((notBlank(acctId) && notNull(acctId)) && (notBlank(bill_Id) && notNull(bill_Id))) {

				preparedStatement = createPreparedStatement(fetchQuery.toString());
				preparedStatement.bindString("acctId", acctId, "ACCT_ID");
				preparedStatement.bindString("billId", bill_Id, "BILL_ID");
				SQLResultRow row = preparedStatement.firstRow();
				totAmount = row.getBigDecimal("CURRAMT");

			}

		} catch (Exception e) {
			logger.error("Exception from fetchArrearsSaWise() Function: " + e.getLocalizedMessage()
			+ "++++ For acctId: " + acctId);

		}

		finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}

		}

		return totAmount.toString();

	}

	/**
	 * Finds the master SA through the MASTERSA characteristic and returns the value of its most
	 * recently started KW contract-value term, whatever that term's end date. With no term, it
	 * adds a required-values error and returns zero.
	 */
	public BigDecimal getSanctionLoad(Account_Id acctId) {
		logger.info("Start **************************************************Method:getSanctionLoad");
		BigDecimal loadValue = new BigDecimal(0);
		ServiceAgreement_Id masterSA = getMasterSA(acctId, new CharacteristicType_Id("MASTERSA").getEntity());
		StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
		getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
		getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
		getBfQuery.append(" and sac.id.contractTermType=:contFlag ");
		Query<QueryResultRow> bfQuery = createQuery(getBfQuery.toString());
		bfQuery.bindId("saId", masterSA);
		bfQuery.bindId("billFactor", new BillFactor_Id("KW").getEntity().getId());
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);
		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = bfQuery.firstRow();

			loadValue = (BigDecimal) resultRow.get("val");
		} else {
			logger.info("Bill Factor on old Account does not exist *******************");
			addError(MessageRepository.requiredValues(" Bill Factor on old Account "));
		}
		logger.info("End **************************************************Method:getSanctionLoad");
		return loadValue;
	}

	/**
	 * Walks the account's SAs newest start date first and returns the first active electric SA
	 * whose type carries the given characteristic set to Y. If none is active, it returns the last
	 * eligible SA met, which is the one with the oldest start date; it returns null when none is
	 * eligible.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);
		if (saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim();
				if ("E".equalsIgnoreCase(serviceType)) {
					if (isValidSAType(saId, masterSA)) {
						eligibleSAId = saId;
						// Only an active SA ends the walk; an eligible SA in any other status is
						// remembered and the walk continues.
						if (eligibleSAId.getEntity().getStatus().isActive()) {
							count++;
							return eligibleSAId;
						}
					}
				}
			}

			return eligibleSAId;
		}

		return eligibleSAId;
	}

	/**
	 * True when the SA type has a characteristic of the given type whose value is Y. Ids are
	 * compared trimmed and without regard to case, and Y is accepted in either case. False
	 * otherwise, including when the type has no characteristics.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = (saId
				.getEntity()).getServiceAgreementType().getCharacteristics().asSet()
				.iterator();

		while (saTypeCharItr.hasNext()) {
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())) {
				if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {

					return Boolean.valueOf(true);
				}
			}
		}

		return Boolean.valueOf(false);
	}

	/*
	 * This method reads the master BO for Billing heads
	 */

	private List<String> readMasterBo() {
		// Reads the CM-E-BILLING-MASTER object and collects the trimmed rcSeqNo of every
		// chargeType entry under mstConfig/billingHeads, keeping list order.
		logger.info("***--- Start of readMasterBo Function ---***");
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM-E-BILLING-MASTER");
		boInstance.getFieldAndMD(this.BO).setXMLValue(boInstance.getSchemaName());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode billingHeadsGrp = boInstance.getGroup("mstConfig").getGroup("billingHeads");
		List<String> rcSeqNoList = new ArrayList<String>();
		for (Iterator<COTSInstanceListNode> chargeTypeIterate = billingHeadsGrp.getList("chargeType").iterator(); chargeTypeIterate.hasNext();) {
			COTSInstanceListNode chargeTypeNode = chargeTypeIterate.next();
			String rcSeqNoStr = (chargeTypeNode.getFieldAndMD("rcSeqNo")).getXMLValue().trim();
			logger.info("***--- boNameStr ---***" + rcSeqNoStr);
			rcSeqNoList.add(rcSeqNoStr);
		}
		logger.info("***--- End of readMasterBo Function ---***");

		return rcSeqNoList;
	}

	// Adding ghost bill check
	public Boolean isGhostBill(Bill bill) {

		// A bill counts as a ghost when no bill segment references it; a null bill returns false.
		logger.info("Inside CmCommonUtilsBillingOne_Impl@isGhostBill");
		if (!isNull(bill)) {
			Query<BillSegment> getBillSegments = null;
			getBillSegments = createQuery(" from BillSegment bseg WHERE bseg.billId = :bilId");
			getBillSegments.bindId("bilId", bill.getId());
			if (getBillSegments.listSize() == 0)
				return true;
		}
		return false;
	}

	// gets the billed days of the bill segment
	public BigDecimal getBilledDays(BillSegment_Id bsegId) {

		// Returns the billable quantity of the BILLDAYS service quantity on the segment, or zero
		// when the segment has none.
		BigDecimal days = BigDecimal.ZERO;
		Query<BigDecimal> saQuery = createQuery("from BillSegmentServiceQuantity sq where sq.id.billSegment=:bseg and sq.id.serviceQuantityIdentifier=:sqicd");
		saQuery.bindId("bseg", bsegId);
		saQuery.bindId("sqicd", new ServiceQuantityIdentifier_Id("BILLDAYS"));
		saQuery.addResult("bill_sq","sq.billableServiceQuantity");

		if (saQuery.listSize() > 0) {

			days = saQuery.firstRow();
			logger.info("**Bill Days = " + days);
		}
		return days;
	}

	// gets the meter removal date of the meter configuration
	public DateTime getremovalDate(MeterConfiguration_Id mtrConfg_id) {

		// Returns the removal time from the first meter history row of the configuration, or null
		// when the configuration id is null or no row exists.
		logger.info(" *** Inside isremovalDateExist *** ");

		DateTime remvDt = null;

		if (!isNull(mtrConfg_id)) {
			StringBuilder query = new StringBuilder();
			query.append(" select removal_dttm from ci_sp_mtr_hist sph");
			query.append("  where sph.mtr_config_id=:mtrConfigId");
			PreparedStatement prepStament = createPreparedStatement(query.toString());
			prepStament.bindId("mtrConfigId", mtrConfg_id);
			prepStament.execute();

			SQLResultRow row = prepStament.firstRow();

			if (notNull(row)) {
				remvDt = row.getDateTime("REMOVAL_DTTM");
			}

		}
		logger.info(" *** removalDate = " + remvDt);
		return remvDt;
	}

	/**
	 * Gets the billable unit of the bill segment for the given unit of measure.
	 *
	 * @param billSegment
	 * @param UOM
	 * @return consumptionOfRegister
	 */
	private BigDecimal getBillableConsumption(BillSegment billSegment, String UOM) {
		// Sums the segment's billable service quantities for the given unit of measure. When the
		// query lists no row, it returns 0.9999999, the value read tests against before writing
		// BILLED_UNITS.
		logger.info("getBillableConsumption) (Start):" + getSystemDateTime().getTime());
		BigDecimal consumptionOfRegister = BigDecimal.ZERO;
		StringBuilder registerServiceQuantityQuery = new StringBuilder();
		registerServiceQuantityQuery.append(" FROM BillSegmentServiceQuantity BSQ ");
		registerServiceQuantityQuery.append(" WHERE BSQ.id.billSegment =:bsegid ");
		registerServiceQuantityQuery.append(" AND BSQ.id.unitOfMeasure =:uom ");
		Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());
		getRegisterServiceQuantity.bindStringProperty("uom",
				BillSegmentServiceQuantity.properties.unitOfMeasure, UOM);
		getRegisterServiceQuantity.bindId("bsegid", billSegment.getId());
		getRegisterServiceQuantity.addResult("QUANT",
				"SUM(BSQ.billableServiceQuantity)");

		if (getRegisterServiceQuantity.listSize() > 0) {
			BigDecimal quant = (BigDecimal) getRegisterServiceQuantity
					.firstRow();

			consumptionOfRegister = quant;
		} else {
			consumptionOfRegister = new BigDecimal("0.9999999");
		}

		logger.info("getBillableConsumption (End):" + getSystemDateTime().getTime());
		logger.info("<<<<<<<<<<<<<consumptionOfRegister>>>>>>>>>>>>>>>"
				+ consumptionOfRegister);
		return consumptionOfRegister;
	}

	/**
	 * Runs the CM_GET_BILLOPT table function for the SA and copies excFlg, excMsg and billOpt into
	 * the map. With several rows, the last row's values win. On any exception, the map is returned
	 * as built so far.
	 */
	private Map<String, String> getBillingRegister(ServiceAgreement_Id saId)
	{
		logger.info("inside getBillingRegister:::::::");
		Map<String, String> map = new HashMap<String, String>();
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		query.append("SELECT EXCP_FLG,EXCP_MSG,OPT_VAL1 AS BILLOPT FROM TABLE(CISADM.CM_APP_SERVICE.CM_GET_BILLOPT(:SAID))");
		logger.info("Query: " + query.toString());
		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("SAID", saId);
			preparedStatement.execute();
			rowList = preparedStatement.list();

			if (rowList.size() > 0) {
				for (SQLResultRow row : rowList) {
					String excFlg = row.getString("EXCP_FLG");
					String excMsg = row.getString("EXCP_MSG");
					String billOpt = row.getString("BILLOPT");
					map.put("excFlg", excFlg);
					map.put("excMsg", excMsg);
					map.put("billOpt", billOpt);
				}
			}

			logger.info("map size is:::::::" + map.size());
		} catch (Exception e) {
			logger.info(" *****  Exeption occur in getting the billing register value***** ");
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return map;
	}

	/**
	 * Finds the account's non-sub SA of service type E in status active, pending stop, stopped or
	 * closed, choosing the one with the newest start date.
	 */
	public ServiceAgreement_Id getMasterServiceAgreement(Account acct) {
		logger.info("*** Start TimeStamp- getMasterServiceAgreement()***" + getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
		ServiceAgreement_Id masterElectricSA = null;
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
		qryBuff.append(" and sa.status in (:status1, :status2, :status3, :status4) ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", acct.getId());
		qry.bindId("serviceType", serviceTypeId);
		qry.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("status2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("status3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.bindLookup("status4", ServiceAgreementStatusLookup.constants.CLOSED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");
		qry.orderBy("startDate", -1);
		QueryResultRow row = qry.firstRow();
		if (!isNull(row)) {
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");
		}
		logger.info("*** MasterServiceAgreement = " + masterElectricSA.getIdValue().trim());
		logger.info("*** End TimeStamp- getMasterServiceAgreement()***" + getSystemDateTime().getTime());
		return masterElectricSA;
	}

	// sum of the bill segment financial transaction amounts (PS/PX) of the bill
	public BigDecimal getamountoncurrentbill(Bill_Id bill_id) {

		// Sum of current amounts of PS and PX financial transactions on the bill. Zero when the id
		// is null, no row comes back or the sum is null.
		logger.info(" *** Inside getamountoncurrentbill *** ");

		BigDecimal amnt = BigDecimal.ZERO;
		if (!isNull(bill_id)) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT SUM(CUR_AMT) AS AMOUNT FROM CI_FT WHERE FT_TYPE_FLG in('PS','PX') ");
			query.append(" AND BILL_ID=:billId");
			PreparedStatement prepStament = createPreparedStatement(query.toString());
			prepStament.bindId("billId", bill_id);
			prepStament.execute();

			SQLResultRow row = prepStament.firstRow();

			if (notNull(row)) {
				amnt = row.getMoney("AMOUNT") == null ?
						BigDecimal.ZERO :
							row.getMoney("AMOUNT").getAmount();
			}

		}
		logger.info(" *** amountoncurrentbill = " + amnt);
		return amnt;
	}

	/**
	 * Builds, without running, a query over the account's frozen payments dated up to today,
	 * summed per payment date and ordered newest date first. read takes firstRow for the latest
	 * date's total.
	 */
	public Query<PaymentEvent> getPayments(Account_Id acctId) {
		Query query = createQuery("from Payment pay,PaymentEvent pe where pay.paymentStatus = :frozen "
				+ "and pay.account=:acctId and pay.paymentEvent = pe.id and pe.paymentDate<=:currDt group " + "by pe.paymentDate");
		query.bindId("acctId", acctId);

		query.bindLookup("frozen", PaymentStatusLookup.constants.FROZEN);
		query.bindDate("currDt", getSystemDateTime().getDate());
		query.addResult("payamt", "sum(pay.paymentAmount)");
		query.addResult("payEventDt", "pe.paymentDate");
		query.orderBy("payEventDt", -1);
		return query;
	}

	/*
	 * Method - To get the characteristic value of the given service agreement's SA type
	 */
	private String getSACharTypeValue(ServiceAgreement serviceAgreement, CharacteristicType characteristicType) {
		// Finds the SA type characteristic matching the given type and takes its ad hoc, foreign
		// key or predefined value according to the characteristic type's kind. When nothing
		// matches, it adds an error naming the characteristic and the SA type and returns the
		// empty string.
		logger.info(" ***  getSACharTypeValue() (Start):" + getSystemDateTime().getTime());
		Set<ServiceAgreementTypeCharacteristic> serviceAgreementCharacteristics = serviceAgreement.getServiceAgreementType().getCharacteristics().asSet();
		String charValue = "";
		for (ServiceAgreementTypeCharacteristic saCharType : serviceAgreementCharacteristics) {
			if (saCharType.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				CharacteristicTypeLookup characteristicTypeLookup = (saCharType.fetchIdCharacteristicType()).getId().getEntity().getCharacteristicType();
				if (characteristicTypeLookup.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
					charValue = saCharType.getAdhocCharacteristicValue().trim();
					break;
				}
				if (characteristicTypeLookup.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
					charValue = saCharType.getCharacteristicValueForeignKey1().trim();
					break;
				}
				if (characteristicTypeLookup.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
					charValue = saCharType.getCharacteristicValue().trim();
					break;
				}
				if (characteristicTypeLookup.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
					charValue = saCharType.getCharacteristicValue().trim();
					break;
				}
			}
		}
		if (charValue == "") {
			addError(MessageRepository.charTypeNotFound(characteristicType.getId().getIdValue().trim(),
					(serviceAgreement.getServiceAgreementType()).fetchIdSaType().toString()));
		}
		logger.info(" *** getSACharTypeValue() (End) /// BF_CD = " + charValue);
		return charValue;
	}

	/*
	 * This method returns the value of effective dated sanction load
	 * value based on bill factor and Master SA
	 */
	private BigDecimal getEffectiveSanctionLoad(ServiceAgreement sa, BillFactor_Id billFactorId) {
		// Returns the SA's contract term value for the bill factor that is effective now: start on
		// or before the current system time, and end null or on or after it. With several such
		// terms, the latest start wins; with none, an invalid-bill-factor error is added and zero
		// returned.
		logger.info(" getEffectiveSanctionLoad() (Start): " + getSystemDateTime().getTime());
		BigDecimal loadValue = BigDecimal.ZERO;
		StringBuilder getEffectiveContratcValueQuery = new StringBuilder(" FROM ServiceAgreementContractTerm CONT ");
		getEffectiveContratcValueQuery.append(" WHERE CONT.id.startDate <= :readDttm ");
		getEffectiveContratcValueQuery.append(" AND (CONT.endDate IS NULL OR CONT.endDate >=:readDttm)");
		getEffectiveContratcValueQuery.append(" AND CONT.id.serviceAgreement = :saId ");
		getEffectiveContratcValueQuery.append(" AND CONT.id.billFactor = :bFactor ");
		Query<QueryResultRow> getEffectiveContratcValue = createQuery(getEffectiveContratcValueQuery.toString());
		getEffectiveContratcValue.bindDateTime("readDttm", getSystemDateTime());
		getEffectiveContratcValue.bindId("saId", sa.getId());
		getEffectiveContratcValue.bindEntity("bFactor", (SimpleKeyedBusinessEntity) billFactorId.getEntity());
		getEffectiveContratcValue.addResult("val", "CONT.value");
		getEffectiveContratcValue.addResult("startdt", "CONT.id.startDate");
		getEffectiveContratcValue.orderBy("startdt", -1);
		if (!isNull(getEffectiveContratcValue.firstRow())) {
			QueryResultRow row = getEffectiveContratcValue.firstRow();
			loadValue = (BigDecimal) row.get("val");
		} else {
			addError(MessageRepository.invalidBillFactor(billFactorId.getIdValue().trim()));
		}
		logger.info(" getEffectiveSanctionLoad() (End) ///  LOAD VALUE = " + loadValue);
		return loadValue;
	}

	public void getAcdReviewAmtAndType(Bill_Id billId, DataElement root) {
		// Runs CM_ACD_REVIEW_F for the bill and takes the ACD type and amount only when EXCP_FLG
		// is N. Otherwise ACD_TYPE is null and ACD_REVIEW_AMT zero, and both are always written to
		// root.
		logger.info("*** getAcdReviewAmtAndType");
		PreparedStatement preparedStatement = null;
		String acdType = null;
		BigDecimal adjAmt = BigDecimal.ZERO;
		SQLResultRow row = null;
		StringBuffer query = new StringBuffer();
		query.append(
				"SELECT EXCP_FLG, EXCP_MSG, OPT_VAL1 AS ACD_TYPE, OPT_VAL2 AS ADJ_AMT, OPT_VAL3 AS ACCT_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_ACD_REVIEW_F(:billId))");
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindId("billId", billId);
		preparedStatement.execute();
		row = preparedStatement.firstRow();
		if (!isNull(row)) {
			String excFlg = row.getString("EXCP_FLG");
			logger.info("*** EXCP_FLG = " + excFlg);
			if ("N".equals(excFlg.trim())) {
				acdType = row.getString("ACD_TYPE");
				if (notNull(row.get("ADJ_AMT"))) {
					adjAmt = new BigDecimal(row.get("ADJ_AMT").toString());
				}
			}
		}
		logger.info("*** acdType = " + acdType);
		logger.info("*** adjAmt = " + adjAmt);
		root.put(STRUCTURE.ACD_REVIEW_AMT, adjAmt);
		root.put(STRUCTURE.ACD_TYPE, acdType);
	}

	public BigDecimal getNEcharge(Account_Id acct_id) {

		// Reads non-energy charges from the CM_NE_CHARGES_EBILL table function for the account,
		// using them only when EXCP_FLG is N; a null value or any other flag gives zero.
		String neChrg = "0";
		BigDecimal amnt = BigDecimal.ZERO;
		if (!isNull(acct_id)) {
			StringBuilder query = new StringBuilder();
			query.append(
					" select EXCP_FLG, EXCP_MSG, OPT_VAL1 AS NON_ENERGY_CHARGES  from table(CISADM.CM_NE_CHARGES_EBILL(:acctId)) ");
			PreparedStatement prepStament = createPreparedStatement(query.toString());
			prepStament.bindId("acctId", acct_id);
			prepStament.execute();

			SQLResultRow row = prepStament.firstRow();

			if (notNull(row) && (notNull(row.getString("EXCP_FLG")))
					&& "N".equalsIgnoreCase((row.getString("EXCP_FLG")).trim())) {

				neChrg = row.get("NON_ENERGY_CHARGES") == null ?
						"0" :
							row.get("NON_ENERGY_CHARGES").toString();
				amnt = new BigDecimal(neChrg);
			}

		}
		logger.info(" *** getNEcharge = " + amnt);
		return amnt;
	}

}
