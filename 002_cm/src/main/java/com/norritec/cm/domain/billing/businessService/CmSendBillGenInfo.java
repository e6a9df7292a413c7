/*
 * Assembles the bill-information response for one electricity bill. read picks the bill from the
 * input bill id or, failing that, from the account's latest qualifying bill. It then fills one
 * DataElement with customer, premise, hierarchy, payment, balance, meter, register and charge-head
 * values. Most values come from helpers that run HQL queries, native SQL, database table functions
 * and two business services (CMGetCurrBillAmt and CMPREVMTRRD); these helpers fall back to zero,
 * null, "0" or an empty string when nothing is found. read sets the bill, account id, deposit and
 * TDS fields before the steps that use them. Several lookups depend on earlier ones, such as the
 * subdivision, division and circle service points resolved in a chain.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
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
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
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
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.cm.domain.common.InterfaceMessageRepository;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.sbm.bussComp.SbmConstants;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * The fields bill, acct_Id, depositAmt and tdssAmt are filled in by read as it runs, and
 * serviceTypeId is set by getMasterServiceAgreement; most helpers take their inputs as arguments
 * rather than reading these fields.
 */
public class CmSendBillGenInfo extends CmSendBillGenInfo_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmSendBillGenInfo.class);
	ItemList<DataElement> billHeadsLists;
	/**
	 * Characteristic type code that fetchLastBillBasis looks for among the bill's characteristics;
	 * the match is case-insensitive on the trimmed type id.
	 */
	private static String billBasisCharTypeBill = "BILBASIS";

	/**
	 * Characteristic type code whose ad hoc value fetchSurchargeLPSC returns; read adds that value
	 * to the ending balance to get the amount payable after the due date.
	 */
	private static String surchargeLpsc = "LPSAMT";

	/**
	 * Field name of the master configuration business object.
	 */
	private String BO = "bo";

	private static final String SERVICE_TYPE_CD = "E";
	/**
	 * Set to service type E by getMasterServiceAgreement right before it is bound into that
	 * method's query.
	 */
	private ServiceType_Id serviceTypeId;
	/**
	 * Currency given to the TDS/TCS Money that getTDSTCSInBillInfo builds from the ledger amount.
	 */
	private Currency_Id currency_Id = new Currency_Id("RS");
	/**
	 * The bill being reported; read assigns it from the input bill id, or from the account's
	 * latest qualifying bill, before any later step reads it.
	 */
	Bill bill;
	Account acct;
	/**
	 * Account of the resolved bill, not of the input account; read derives it from this.bill, so
	 * every later account lookup follows the bill.
	 */
	Account_Id acct_Id;
	/**
	 * Deposit-interest and TDS-interest adjustment totals as text, set by read from
	 * fetchDeposintAdjustmentNew and fetchTdsintAdjustmentNew and then wrapped in Money for the
	 * response; each is "0" when nothing matches.
	 */
	String depositAmt = null;
	String tdssAmt = null;

	/**
	 * Builds the whole response from the input header's bill id and account id. Early exits put
	 * only an ERROR text into the element: when neither id is valid, when the account has no
	 * qualifying bill, or when the bill has no segments. Otherwise the steps run in order and
	 * write into root. The charge section runs inside a try block; a failure there is logged and
	 * the partly filled element is returned.
	 */
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("***Start CmSendBillGenInfo ***");
		DataElement root = new DataElement();
		Money tdstcsAmt = null;
		// Both header values are trimmed straight away, so the caller is expected to send both
		// fields, even when one of them names no existing record.
		String billId = (String) this.getInputHeader().get(STRUCTURE.HEADER.BILL_ID);
		billId = billId.trim();
		String acctId = (String) this.getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		acctId = acctId.trim();
		logger.info("Input billId = " + billId);
		logger.info("Input acctId = " + acctId);
		// getEntity yields null for an id with no row, and the three-way choice below tests
		// exactly that: no bill and no account ends with an error, a valid bill wins whatever the
		// account, and an account alone falls back to its latest bill.
		final Bill_Id billID = new Bill_Id(billId);
		final Bill bill = billID.getEntity();
		final Account_Id acctID = new Account_Id(acctId);
		final Account acct = acctID.getEntity();
		if (isNull(bill) && isNull(acct)) {
			logger.info("*** Please provide atleast one valid input ***");
			root.put(STRUCTURE.ERROR, "Please provide atleast one valid input.");
			return root;
		} else if ((notNull(bill) && notNull(acct)) || (notNull(bill) && isNull(acct))) {
			this.bill = bill;
		} else if (isNull(bill) && notNull(acct)) {
			// Selects the account's bills that have a segment with status flag '50' and a blank
			// off-cycle bill generator id; ordering by completion time descending makes the first
			// row the newest such bill.
			PreparedStatement fetchBill = this
					.createPreparedStatement("select BILL.BILL_ID from ci_bill bill,ci_bseg bseg where bill.BILL_ID=bseg.BILL_ID  and bseg.BSEG_STAT_FLG='50' and bill.ACCT_ID=:acctId and bill.OFFCYC_BGEN_ID =' '  order by bill.COMPLETE_DTTM desc");
			fetchBill.bindId("acctId", (StringId) acct.getId());
			if (!notNull(fetchBill.firstRow())) {
				logger.info("*** There is no billId present on acctId= " + acct.getId().getIdValue());
				root.put(STRUCTURE.ERROR, "There is no billId present on acctId= " + acct.getId().getIdValue());
				return root;
			}
			String billid = fetchBill.firstRow().getString("BILL_ID").trim();
			final Bill_Id BillId = new Bill_Id(billid);
			this.bill = BillId.getEntity();
		}
		logger.info("*** BILL_ID = " + this.bill.getId().getIdValue());
		// A bill without any segment is rejected here, and the response then carries only the
		// error text.
		if (isGhostBill(this.bill)) {
			logger.info(" GHOST BILL: Bill Segment ID does not exist against BILL Id."
					+ this.bill.getId().getIdValue());
			root.put(STRUCTURE.ERROR, "GHOST BILL: Bill Segment ID does not exist against BILL Id=" + this.bill.getId().getIdValue());
			return root;
		}
		// Fallback texts sent when the main person has no mobile phone or e-mail, or the premise
		// has no CMPANCH or CMVILL value.
		String phone = "NA";
		String email = "NA";
		String mfgcd = "NA";
		String premiseCharValPanch = " ";
		String premiseCharValVill = " ";

		BigDecimal acdamt = BigDecimal.ZERO;

		BigDecimal msdamt = BigDecimal.ZERO;

		Money Amnt = null;
		String payamt = "0";
		Date paydt = null;
		Date issueDate = null;
		Date dueDate = null;
		String locTyp = " ";

		String SPID = null;

		// From here on the account is the bill's own account; when both inputs are given and
		// differ, the input account matters again only for choosing the premise further down.
		this.acct_Id = this.bill.getAccount().getId();
		String division = this.acct_Id.getEntity().getDivisionId().getIdValue().trim();
		String category = this.acct_Id.getEntity().getCustomerClass().getId().getIdValue().trim();
		BillCycle_Id billcycId = new BillCycle_Id(this.bill.getAccount().getBillCycleId().getIdValue().trim());
		// The binder detail, keyed by the account's bill cycle, supplies the group code and the
		// SDO id written to the response later.
		CmBinderDetail_Id bndrDetl = new CmBinderDetail_Id(billcycId);
		String grpCd = bndrDetl.getEntity().getGroupCd().trim();
		Premise_Id premise_Id = this.acct_Id.getEntity().getMailingPremiseId();
		CharacteristicType_Id locType = new CharacteristicType_Id("LOCTYPE");
		CharacteristicType loc = locType.getEntity();
		// Null when the mailing premise has no effective LOCTYPE.
		locTyp = getPremCharVal(premise_Id, loc);
		// CMPANCH and CMVILL values are looked up only when their characteristic type exists;
		// otherwise the single-space defaults are kept. getPremiseCharVal itself returns an empty
		// string when the premise lacks an effective value.
		CharacteristicType characteristicTypePanch = new CharacteristicType_Id("CMPANCH")
				.getEntity();
		if (notNull(characteristicTypePanch)) {
			premiseCharValPanch = getPremiseCharVal(characteristicTypePanch, premise_Id);
		}
		CharacteristicType characteristicTypeVill = new CharacteristicType_Id("CMVILL")
				.getEntity();
		if (notNull(characteristicTypeVill)) {
			premiseCharValVill = getPremiseCharVal(characteristicTypeVill, premise_Id);
		}
		root.put(STRUCTURE.CM_PANCH, premiseCharValPanch);
		root.put(STRUCTURE.CM_VILL, premiseCharValVill);
		// The first account person flagged as main customer supplies the name, e-mail, phones and
		// KNO id; the code expects such a person to exist on the account.
		ListFilter<AccountPerson> accountPersonFilter = this.acct_Id.getEntity().getPersons()
				.createFilter(" where this.isMainCustomer='Y'");
		Person_Id perId = accountPersonFilter.firstRow().getId().getPerson().getId();
		Set perPhoneSet = perId.getEntity().getPhones().asSet();
		String personEmail = perId.getEntity().getEmailAddress();
		if (personEmail != null)
			email = personEmail.trim();

		// When several phones have type MOB, the last one the iteration yields is kept. Phone
		// stays "NA" when there is none, and so does email.
		for (Iterator i = perPhoneSet.iterator(); i.hasNext();) {
			PersonPhone phoneNo = (PersonPhone) i.next();
			if ("MOB".equalsIgnoreCase(phoneNo.getPhoneType().getId().getIdValue().trim())) {
				phone = phoneNo.getPhone().toString().trim();
			}
		}

		// The person's identifier of type KNO is sent trimmed when present; without one the
		// response carries a single space.
		IdType_Id idtypeKNO = new IdType_Id("KNO");
		PersonId_Id knoperId_Id = new PersonId_Id(perId, idtypeKNO);
		String kNo = " ";

		if (!isNull(knoperId_Id.getEntity())) {
			kNo = knoperId_Id.getEntity().getPersonIdNumber().trim();
			logger.info("  @@@@ knoperidnbr =  " + kNo);
		}
		ServicePoint circle = null;
		ServicePoint divisionCd = null;
		ServicePoint sdo = null;

		// The issue date sent is the date part of the bill's creation date-time.
		issueDate = this.bill.getCreationDateTime().getDate();
		root.put(STRUCTURE.ISSUE_DATE, issueDate);
		logger.info("  @@@@ ISSUE_DATE =  " + issueDate);

		// MTYPE value of the mailing premise, or null when the premise has no effective MTYPE
		// characteristic.
		CharacteristicType_Id mtrType = new CharacteristicType_Id("MTYPE");
		String meterTyp = "";
		CharacteristicType meterType = mtrType.getEntity();
		meterTyp = getPremCharVal(premise_Id, meterType);
		root.put(STRUCTURE.METER_TYPE, meterTyp);
		logger.info("  @@@@ METER_TYPE =  " + meterTyp);
		// Without an account input, use the mailing premise of the bill's account
		Premise prem = (Premise) (notNull(acct) ? acct.getMailingPremiseId() : premise_Id).getEntity();
		logger.info("  @@@@ prem =  " + prem);
		// Subdivision, division and circle are resolved in a chain. The premise's SDO foreign key
		// names a service point, that service point's DIV foreign key names the next one, and its
		// CIR foreign key names the last. Each block reads from the service point found by the
		// block before it, so the three blocks must stay in this order. The validate helpers
		// record an error through addError when a type or a service point is missing.
		if (validateChararcteristic("SDO").isTrue()) {
			PremiseCharacteristic premChar = (PremiseCharacteristic) prem
					.getEffectiveCharacteristic(new CharacteristicType_Id("SDO").getEntity());
			root.put(STRUCTURE.SUBDIVISION, premChar.getCharacteristicValueForeignKey1());
			logger.info("  @@@@ SUBDIVISION=  " + premChar.getCharacteristicValueForeignKey1());
			sdo = new ServicePoint_Id(premChar.getCharacteristicValueForeignKey1().trim()).getEntity();
			validateDivSdoDiscomCircle(sdo, premChar.getCharacteristicValueForeignKey1());
		}

		// Reads the DIV characteristic from the subdivision service point found in the block
		// above.
		if (validateChararcteristic("DIV").isTrue()) {
			ServicePointCharacteristic spChar = (ServicePointCharacteristic) sdo
					.getEffectiveCharacteristic(new CharacteristicType_Id("DIV").getEntity());
			root.put(STRUCTURE.DIVISION, (!isNull(spChar.getCharacteristicValueForeignKey1()))
					? spChar.getCharacteristicValueForeignKey1() : null);
			logger.info(
					"  @@@@ DIVISION =  " + (!isNull(spChar.getCharacteristicValueForeignKey1()) ? spChar.getCharacteristicValueForeignKey1() : null));
			divisionCd = new ServicePoint_Id(spChar.getCharacteristicValueForeignKey1()).getEntity();
			validateDivSdoDiscomCircle(divisionCd, spChar.getCharacteristicValueForeignKey1());
		}

		// Reads the CIR characteristic from the division service point found in the block above.
		if (validateChararcteristic("CIR").isTrue()) {
			ServicePointCharacteristic spChar = (ServicePointCharacteristic) divisionCd
					.getEffectiveCharacteristic(new CharacteristicType_Id("CIR").getEntity());
			root.put(STRUCTURE.CIRCLE, (!isNull(spChar.getCharacteristicValueForeignKey1()))
					? spChar.getCharacteristicValueForeignKey1() : null);
			logger.info(
					"  @@@@ CIRCLE =  " + (!isNull(spChar.getCharacteristicValueForeignKey1()) ? spChar.getCharacteristicValueForeignKey1() : null));
			circle = new ServicePoint_Id(spChar.getCharacteristicValueForeignKey1()).getEntity();
			validateDivSdoDiscomCircle(circle, spChar.getCharacteristicValueForeignKey1());
		}
		// The payments query groups frozen payments by payment date and sorts dates newest first,
		// so the first row gives the total paid on the latest payment date up to today; with no
		// payment the amount stays "0" and the date stays null.
		Query<PaymentEvent> payEvt = getPayments(this.acct_Id);
		QueryResultRow row = (QueryResultRow) payEvt.firstRow();
		if (notNull(row)) {
			Amnt = row.getMoney("payamt");
			paydt = row.getDate("payEventDt");
			payamt = Amnt.getAmount().toString().trim();
			logger.info("*** Payment amt= " + payamt);

		}
		root.put(STRUCTURE.CATEGORY, category);
		root.put(STRUCTURE.CIS_DIVISION, division);
		root.put(STRUCTURE.ACCT_ID, this.acct_Id.getIdValue().trim());
		root.put(STRUCTURE.BILL_ID, this.bill.getId().getIdValue().trim());
		root.put(STRUCTURE.GRP_CD, grpCd);
		root.put(STRUCTURE.LOCTYPE, isNull(locTyp) ? null : locTyp.trim());

		root.put(STRUCTURE.PHONE, phone);
		root.put(STRUCTURE.KNO, kNo);
		logger.info("KNO....." + kNo);
		root.put(STRUCTURE.ENTITY_NAME, perId.getEntity().getPersonPrimaryName());
		root.put(STRUCTURE.ADDRESS1, this.acct_Id.getEntity().getMailingPremiseId().getEntity().getAddress1());
		root.put(STRUCTURE.SDO, bndrDetl.getEntity().getSdoID().trim());
		root.put(STRUCTURE.EMAILID, email);

		root.put(STRUCTURE.PAYMENT_AMT, payamt);

		root.put(STRUCTURE.PAYMENT_DT, paydt);

		// Business service CMGetCurrBillAmt takes the bill id and returns the balance figures used
		// below; each of its fields that is missing or blank is read as zero.
		Document request = DocumentHelper.createDocument();
		Element root1 = request.addElement("CMGetCurrBillAmt");
		root1.addElement("billId").addText(this.bill.getId().getIdValue().trim());
		Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();

		String totArrearValue = rootResult.elementText("begningBalance");
		BigDecimal totArrear = BigDecimal.ZERO;
		if (!isNull(totArrearValue) && !isBlankOrNull(totArrearValue)) {
			totArrear = new BigDecimal(rootResult.elementText("begningBalance"));
		}
		logger.info("****from service begningBalance  totArrear  " + totArrear);

        // The arrears sent are the beginning balance plus the sum of PS and PX financial
        // transactions on this bill; for example, a balance of 1500 and a sum of -1200 give 300.
        BigDecimal currentAmnt = getamountoncurrentbill(this.bill.getId());
        BigDecimal netArrear =totArrear.add(currentAmnt);
		logger.info("****NetArrear(totArrear-currentAmnt) *** = " + netArrear);

		root.put(STRUCTURE.ARREARS, netArrear.toString());

		String adjAmtValue = rootResult.elementText("totalAdjustments");
		BigDecimal adjAmt = BigDecimal.ZERO;
		if (!isNull(adjAmtValue) && !isBlankOrNull(adjAmtValue)) {
			adjAmt = new BigDecimal(rootResult.elementText("totalAdjustments"));
		}
		logger.info("****from service adjAmt " + adjAmt);

		root.put(STRUCTURE.NET_SUNDRY, adjAmt.toString());

		// Current charges, corrections and the ending balance keep the service's text when present
		// and fall back to "0"; current charges and the ending balance are then turned into
		// numbers, while corrections go out as text.
		String totCurrChrg = rootResult.elementText("totalCurrCharges");
		String totalCurrChrg = "0";
		if (!isNull(totCurrChrg) && !isBlankOrNull(totCurrChrg)) {
			totalCurrChrg = rootResult.elementText("totalCurrCharges");
		}
		logger.info("****from service totalCurrChrg " + totalCurrChrg);

		root.put(STRUCTURE.TOT_CUR_CYC_CHRG, new BigDecimal(totalCurrChrg));
		String totCorr = rootResult.elementText("totalCorr");
		String totalCorrection = "0";
		if (!isNull(totCorr) && !isBlankOrNull(totCorr)) {
			totalCorrection = rootResult.elementText("totalCorr");
		}
		logger.info("****from service totalCorrection " + totalCorrection);

		root.put(STRUCTURE.TOTAL_CORRECTIONS, totalCorrection);

		String endBal = rootResult.elementText("endingBal");
		String endingBal = "0";
		if (!isNull(endBal) && !isBlankOrNull(endBal)) {
			endingBal = rootResult.elementText("endingBal");
		}
		logger.info("****from service endingBal(net payable before due) " + endingBal);
		logger.info("****after roundoff endingBal(ROUND_HALF_EVEN) " + new BigDecimal(endingBal).setScale(0, 6));
		// Rounding mode 6 is half-even at scale 0, so an ending balance of 1234.5 is sent as 1234
		// and 1235.5 as 1236.
		root.put(STRUCTURE.NETPAYAMTBEFRDUEDT, new BigDecimal(endingBal).setScale(0, 6));

		// getMasterSA walks the account's SAs newest start first and keeps electric ones whose
		// type has MASTERSA set to Y, stopping at the first active one; without a match the bill
		// factor and sanctioned load are left out of the response.
		ServiceAgreement_Id masterSA =  getMasterSA(this.acct_Id,
				new CharacteristicType_Id("MASTERSA").getEntity());

		if (notNull(masterSA)) {
			// The SA type's ESTLDUNT value is used as a bill factor code, and the sanctioned load
			// is that bill factor's contract value effective at the current system time.
			String contractValue = getSACharTypeValue(masterSA.getEntity(),
					new CharacteristicType_Id("ESTLDUNT").getEntity());
			BillFactor_Id contractValueCode = new BillFactor_Id(contractValue);
			BigDecimal sanctionedLoad = getEffectiveSanctionLoad(masterSA.getEntity(), contractValueCode);

			root.put(STRUCTURE.BF_CD, contractValue);
			root.put(STRUCTURE.SAN_LOAD, sanctionedLoad);
		}
		// The bill type is the bill's BILBASIS characteristic value, or null when the bill has
		// none.
		root.put(STRUCTURE.BILL_TYPE, fetchLastBillBasis(this.bill.getId()));
		// Native query over the bill's segments whose master segment id is blank, joined to their
		// register reads; rows come newest end read first, which the KW and KVA rules in the loop
		// below rely on.
		String BILL_CONSUMPTION_QUERYSTR = " SELECT BL.ACCT_ID ACCOUNTID,BL.BILL_ID BILLNUMBER, BS.START_DT FROM_DT,BS.END_DT TO_DT,"
				+ "RD.START_REG_READING START_READ, RD.START_READ_DTTM START_RDTTM,"
				+ "RD.END_READ_DTTM END_RDTTM, RD.END_REG_READING END_READ,RD.END_REG_READ_ID END_READ_ID,"
				+ "RD.MSR_QTY NO_OF_UNITS,RD.UOM_CD UNIT_OF_MEASURE,  RD.TOU_CD TIME_OF_USE,"
				+ "RD.FINAL_REG_QTY UNITSBILLED,RD.FINAL_UOM_CD FINAL_UOM,  RD.FINAL_TOU_CD FINAL_TOU,"
				+ "RD.END_READ_DTTM READDATE,  RD.SP_ID SP_ID,BL.BILL_DT BILLDT,SUM(CUR_AMT) AMOUNT,BL.DUE_DT DUE_DT "
				+ " FROM CI_BILL BL,CI_BSEG BS,CI_BSEG_READ RD,CI_BILL_SA SA "
				+ " WHERE BL.Bill_Id=:billId "
				+ " AND BL.BILL_ID=BS.BILL_ID AND BS.MASTER_BSEG_ID='            ' "
				+ " AND BS.BSEG_ID=RD.BSEG_ID AND SA.BILL_ID=BL.BILL_ID "
				+ " GROUP BY BL.ACCT_ID ,BL.BILL_ID ,BS.BSEG_ID,BS.START_DT , " + " BS.END_DT,RD.START_REG_READING,"
				+ "RD.END_REG_READING ,RD.END_REG_READ_ID, " + " RD.MSR_QTY ,RD.UOM_CD ,RD.TOU_CD ,RD.FINAL_REG_QTY , "
				+ " RD.FINAL_UOM_CD,RD.FINAL_TOU_CD,RD.END_READ_DTTM , "
				+ " RD.SP_ID,BL.BILL_DT,BL.DUE_DT,Rd.Start_Read_Dttm,Rd.End_Read_Dttm " + " ORDER BY "
				+ " RD.END_READ_DTTM DESC ";

		PreparedStatement ptst = createPreparedStatement(BILL_CONSUMPTION_QUERYSTR);
		ptst.bindId("billId", this.bill.getId());

		ItemList<DataElement> billList = root.newList(STRUCTURE.list_billed.name);

		DataElement billElement = null;
		// These counters let only the first KW row and the first KVA row into list_billed, that
		// is, the rows with the latest end read for those units.
		int countKw = 0;
		int countKva = 0;
		if (ptst.list().size() > 0) {
			for (Iterator iterator = ptst.list().iterator(); iterator.hasNext();) {
				SQLResultRow billRow = (SQLResultRow) iterator.next();
				DateTime startRDttm = null;
				DateTime endRDttm = null;
				BigDecimal endRead = null;
				BigDecimal startRead = null;
				String endRead_Id = null;
				DateTime rmvDt = null;
				String mtrFlg = "";

				// The due date and the service point are taken from each row in turn, so after the
				// loop they hold the last row's values; all rows belong to the one bill, so the
				// due date is the same on each.
				dueDate = billRow.getDate("DUE_DT");
				startRDttm = billRow.getDateTime("START_RDTTM");
				endRDttm = billRow.getDateTime("END_RDTTM");
				endRead = billRow.getBigDecimal("END_READ");
				startRead = billRow.getBigDecimal("START_READ");
				endRead_Id = billRow.getString("END_READ_ID");

				Date fromDate = billRow.getDate("FROM_DT");
				Date toDate = billRow.getDate("TO_DT");
				int daysRescord = (int) toDate.difference(fromDate).getDays();
				BigDecimal noOfUnits = billRow.getBigDecimal("NO_OF_UNITS");
				SPID = (String) billRow.get("SP_ID");
				String uom = (String) billRow.get("UNIT_OF_MEASURE");
				logger.info("***UOM ***=" + uom.trim());
				logger.info("Count Start ***" + countKw);
				logger.info("Count Start ***" + countKva);
				// The end read id leads through the register read and its meter read to the meter
				// configuration; a removal date for that configuration in the service point meter
				// history marks the entry as OLD.
				RegisterRead_Id id = new RegisterRead_Id(endRead_Id.trim());
				logger.info("*** RegisterRead_Id = " + id.getIdValue().trim());
				MeterConfiguration_Id mtrConfg = id.getEntity().getMeterRead().getMeterConfiguration()
						.getId();
				logger.info("*** MeterConfiguration_Id = " + mtrConfg.getIdValue().trim());
				rmvDt = getremovalDate(mtrConfg);
				if (!isNull(rmvDt)) {
					mtrFlg = "OLD";
				}
				// Entry rules: the first KW row, the first KVA row, and every KWH or KVAH row;
				// only the KWH and KVAH entries carry the OLD flag and the removal date. Rows KW,
				// KW, KWH, KVAH in that order give three entries: KW, KWH and KVAH.
				if ("KW".equalsIgnoreCase(uom.trim()) && countKw == 0) {
					billElement = billList.newDataElement();
					billElement.put(STRUCTURE.list_billed.BILLED_UOM, uom);
					billElement.put(STRUCTURE.list_billed.BILLED_UNITS, noOfUnits);
					billElement.put(STRUCTURE.list_billed.START_READ_DTTM, startRDttm);
					billElement.put(STRUCTURE.list_billed.END_READ_DTTM, endRDttm);
					billElement.put(STRUCTURE.list_billed.START_REG_READING, startRead);
					billElement.put(STRUCTURE.list_billed.END_REG_READING, endRead);
					countKw++;
				} else {
					if ("KVA".equalsIgnoreCase(uom.trim()) && countKva == 0) {
						billElement = billList.newDataElement();
						billElement.put(STRUCTURE.list_billed.BILLED_UOM, uom);
						billElement.put(STRUCTURE.list_billed.BILLED_UNITS, noOfUnits);
						billElement.put(STRUCTURE.list_billed.START_READ_DTTM, startRDttm);
						billElement.put(STRUCTURE.list_billed.END_READ_DTTM, endRDttm);
						billElement.put(STRUCTURE.list_billed.START_REG_READING, startRead);
						billElement.put(STRUCTURE.list_billed.END_REG_READING, endRead);
						countKva++;
					} else {
						if ("KWH".equalsIgnoreCase(uom.trim()) || "KVAH".equalsIgnoreCase(uom.trim())) {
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
					}
				}
			}
		}

		root.put(STRUCTURE.DUE_DT, dueDate);

		// The supply voltage is the VOLTAGE characteristic of the last row's service point, parsed
		// as a number; it is zero when the service point or its characteristic is missing.
		CharacteristicType_Id supVolt = new CharacteristicType_Id("VOLTAGE");
		CharacteristicType voltage = supVolt.getEntity();

		logger.info("**** spId " + SPID);
		ServicePoint_Id servicePoint_Id = new ServicePoint_Id(SPID);

		BigDecimal supVoltVal = BigDecimal.ZERO;
		if (!isNull(servicePoint_Id.getEntity())) {
			BigDecimal spVoltVal = getSpCharVal(servicePoint_Id, voltage);
			if (notNull(spVoltVal)) {
				supVoltVal = spVoltVal;
			}
		}

		root.put(STRUCTURE.VOLTAGE, supVoltVal.toString());

		ItemList<DataElement> regList = root.newList(STRUCTURE.list_registers.name);

		DataElement mtrReadReg = null;

		String mf = "0";
		String msd = "0";
		String acd = "0";

		// getEligibleSA picks the newest-start electric SA in status active, pending stop, stopped
		// or pending start whose type carries MASTERSA = Y; meter and register data are sent only
		// when such an SA exists.
		ServiceAgreement_Id masterSaId = getEligibleSA(this.acct_Id);
		if (!isNull(masterSaId)) {
			List<ServiceAgreementServicePoint> saspList = getEffectiveSP(masterSaId);
			ServicePoint sp = null;
			if (saspList.size() > 0) {
				// Links are sorted by start date-time ascending and every one is visited. Each
				// service point with an installed meter overwrites the scalar meter fields and
				// adds its register entries. The latest-starting service point therefore decides
				// the scalar values, while register entries from all of them build up in the list.
				Collections.sort(saspList, (Comparator) new SaSpComparatorByStartDttm());
				Iterator<ServiceAgreementServicePoint> saspIterator = saspList.iterator();
				while (saspIterator.hasNext()) {
					ServiceAgreementServicePoint sasp = saspIterator.next();
					sp = sasp.getServicePoint();
					if (!isNull(sp)) {
						// fetchMeterDetails returns null when the service point has no meter
						// without a removal date, and then this service point adds nothing.
						WeakHashMap<String, Object> meterDetails = fetchMeterDetails(sp.getId(),
								this.acct_Id.getEntity());
						if (notNull(meterDetails)) {
							mfgcd = meterDetails.get("mfgcd").toString().trim();
							MeterConfiguration_Id meterConfigId = (MeterConfiguration_Id) meterDetails
									.get(SbmConstants.CurrentMeterConfigId);
							String badgeNumber = meterDetails.get("badge_nbr").toString().trim();
							String serialNbr = meterDetails.get("serial_nbr").toString().trim();
							if (!isNull(meterConfigId)) {
								MeterRead_Id meterReadId = null;
								MeterReadRegisterReads registerReads = null;

								String meterReadSource = " ";
								String readerRemark = " ";

								MeterStatusLookup mtrStsFlg = (MeterStatusLookup) (meterConfigId
										.getEntity()).getMeter().getMeterStatus();
								meterReadId = fetchPrevMRId(this.acct_Id, meterConfigId);
								// fetchPrevMRId always returns an id object, so the entity is also
								// checked for when the service gives no mrId.
								if (!isNull(meterReadId) && !isNull(meterReadId.getEntity())) {
									registerReads = meterReadId.getEntity().getRegisterReads();
									meterReadSource = meterReadId.getEntity().getMeterReadSourceId().getIdValue()
											.trim();
									// The read is expected to hold at least one remark; the first
									// remark the set yields is used, so with several remarks the
									// choice follows the set's iteration order.
									readerRemark = (meterReadId.getEntity().getRemarks()
											.asSet().iterator().next()).getId().getMeterReaderRemarkId().getIdValue()
													.trim();
									// Each register read with unit KWH, KW, KVAH or KVA adds one
									// entry with its register sequence, reading and read type;
									// reads with other units add nothing.
									for (RegisterRead read : registerReads) {

										if ("KWH".equalsIgnoreCase(
												read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
											mtrReadReg = regList.newDataElement();
											mtrReadReg.put(STRUCTURE.list_registers.SEQNO, read.getRegister().getSeq());
											mtrReadReg.put(STRUCTURE.list_registers.UOM, "KWH");
											mtrReadReg.put(STRUCTURE.list_registers.REG_READING, read.getRegisterReading());
											mtrReadReg.put(STRUCTURE.list_registers.READ_TYPE_FLG, read.getReadType());
										}

										if ("KW".equalsIgnoreCase(
												read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
											mtrReadReg = regList.newDataElement();
											mtrReadReg.put(STRUCTURE.list_registers.SEQNO, read.getRegister().getSeq());
											mtrReadReg.put(STRUCTURE.list_registers.UOM, "KW");
											mtrReadReg.put(STRUCTURE.list_registers.REG_READING, read.getRegisterReading());
											mtrReadReg.put(STRUCTURE.list_registers.READ_TYPE_FLG, read.getReadType());
										}

										if ("KVAH".equalsIgnoreCase(
												read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
											mtrReadReg = regList.newDataElement();
											mtrReadReg.put(STRUCTURE.list_registers.SEQNO, read.getRegister().getSeq());
											mtrReadReg.put(STRUCTURE.list_registers.UOM, "KVAH");
											mtrReadReg.put(STRUCTURE.list_registers.REG_READING, read.getRegisterReading());
											mtrReadReg.put(STRUCTURE.list_registers.READ_TYPE_FLG, read.getReadType());
										}

										if ("KVA".equalsIgnoreCase(
												read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
											mtrReadReg = regList.newDataElement();
											mtrReadReg.put(STRUCTURE.list_registers.SEQNO, read.getRegister().getSeq());
											mtrReadReg.put(STRUCTURE.list_registers.UOM, "KVA");
											mtrReadReg.put(STRUCTURE.list_registers.REG_READING, read.getRegisterReading());
											mtrReadReg.put(STRUCTURE.list_registers.READ_TYPE_FLG, read.getReadType());
										}
									}

									root.put(STRUCTURE.SERIAL_NBR, serialNbr);
									root.put(STRUCTURE.MTR_BDG_NO, badgeNumber.trim());
									root.put(STRUCTURE.MTR_STATUS_FLG, mtrStsFlg);
									root.put(STRUCTURE.MR_ID, meterReadId);
									root.put(STRUCTURE.MR_SOURCE_CD, meterReadSource.trim());
									root.put(STRUCTURE.READER_REM_CD, readerRemark.trim());

									// MSD comes from frozen transactions of SAs of type MT-S-E or
									// MT-S-NE, and ACD from SAs whose type starts with ACD. Both
									// are rounded half-up (mode 4) to whole units, so 249.5
									// becomes 250.
									WeakHashMap<String, Object> listOfSa = fetchServiceAgreements(this.acct_Id);

									msd = fetchArrearsSaWise((String) listOfSa.get("MTRSEC_SA_COMMA_SEPERATED"));
									msdamt = (new BigDecimal(msd)).setScale(0, 4);
									acd = fetchArrearsSaWise((String) listOfSa.get("ACD_SA_COMMA_SEPERATED"));
									acdamt = (new BigDecimal(acd)).setScale(0, 4);
									logger.info("***  ACD DONE   ****");

									// MF is the installation constant times the KVAH register
									// constant, or the KWH one when there is no KVAH register; it
									// stays "0" when the configuration has neither.
									WeakHashMap<String, Object> regInfo = fetchRegistersInformation(meterConfigId);
									if (notNull(regInfo.get("register_constant_final"))) {
										mf = calculateMF(meterDetails.get("install_const").toString().trim(),
												(String) regInfo.get("register_constant_final"));
									}
									logger.info("*** MF ****= " + new BigDecimal(mf));
									root.put(STRUCTURE.MFG_CD, mfgcd);
									root.put(STRUCTURE.ACD_AMT, acdamt);
									root.put(STRUCTURE.MSD_AMT, msdamt);

									root.put(STRUCTURE.MF, new BigDecimal(mf));
								}

							}
						}
					}
				}
			}
		}

		// The charge section needs a frozen segment of this bill on the account's master SA with a
		// blank master segment id; without one the method falls through to the final return and no
		// charge heads are sent.
		StringBuffer fetchLastFrozenEnergyBillsQuery = new StringBuffer();

		try {

			// getMasterServiceAgreement takes the newest-start electric, non-sub SA in status
			// active, pending stop, stopped or closed; this rule differs from getEligibleSA above,
			// so the two can pick different SAs.
			ServiceAgreement_Id mstrSaId = getMasterServiceAgreement(this.acct_Id.getEntity());

			fetchLastFrozenEnergyBillsQuery.append("From BillSegment bseg ");
			fetchLastFrozenEnergyBillsQuery.append(" where ");
			fetchLastFrozenEnergyBillsQuery.append(" bseg.billId = :billId");
			fetchLastFrozenEnergyBillsQuery.append(" and bseg.serviceAgreement = :mastrSaId");
			fetchLastFrozenEnergyBillsQuery.append(" and bseg.billSegmentStatus = :bsegStatFlg");
			fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.masterBillSegmentId) is null");

			Query<QueryResultRow> fetchLastFrozenEnergyBillsDetails = createQuery(
					fetchLastFrozenEnergyBillsQuery.toString());
			fetchLastFrozenEnergyBillsDetails.bindId("billId", this.bill.getId());
			fetchLastFrozenEnergyBillsDetails.bindId("mastrSaId", mstrSaId);
			fetchLastFrozenEnergyBillsDetails.bindLookup("bsegStatFlg", BillSegmentStatusLookup.constants.FROZEN);
			fetchLastFrozenEnergyBillsDetails.addResult("bsegId", "bseg.id");

			// With one result column declared, firstRow yields the segment id itself.
			BillSegment_Id bsegId = (BillSegment_Id) fetchLastFrozenEnergyBillsDetails.firstRow();
			if (notNull(bsegId)) {
				BillSegment_Id masterBsegId = bsegId;
				StringBuffer fetchQuery = new StringBuffer();
				PreparedStatement preparedStatement = null;

				// Calculation lines of that segment; each line's RC_SEQ decides which charge head
				// its amount is added to.
				fetchQuery.append("Select calc.RC_SEQ RCSEQ,calc.CALC_AMT CALCAMT,calc.DESCR_ON_BILL CHARGETYPE from CI_BSEG_CALC_ln calc   ");
				fetchQuery.append("where calc.BSEG_ID =  '" + masterBsegId.getIdValue() + "'");

				preparedStatement = createPreparedStatement(fetchQuery.toString());

				Iterator<SQLResultRow> it = preparedStatement.list().iterator();

				root.newList(STRUCTURE.list_chargeType.name);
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
				BigDecimal gaushalaRebate = BigDecimal.ZERO;
				List<String> gaushalaRebateList = new ArrayList<String>();
				BigDecimal mmcCharge = BigDecimal.ZERO;
				List<String> mmcChargeList = new ArrayList<String>();

				// Deposit and TDS interest adjustments are limited here to transactions that carry
				// this bill's id.
				this.depositAmt = fetchDeposintAdjustmentNew(this.acct_Id,this.bill);
				logger.info("Deposit Amount Security::" + this.depositAmt);
				this.tdssAmt = fetchTdsintAdjustmentNew(this.acct_Id,this.bill);
				logger.info("TDS Security::" + tdssAmt);

				// The amount is zero unless the ledger function reports that the account is not
				// bypassed.
				tdstcsAmt = getTDSTCSInBillInfo(this.acct_Id, this.currency_Id);
				root.put(STRUCTURE.TDS_TCS_AMT, tdstcsAmt);

				BigDecimal totalCurrCharges = BigDecimal.ZERO;
				List<String> totalCurrChargesList = new ArrayList<String>();
				BigDecimal totalCurrCycCharges = BigDecimal.ZERO;
				BigDecimal BilledDays = BigDecimal.ZERO;
				// This is the same sentinel that getBillableConsumption returns when it finds no
				// quantity rows; a match means billed units are left out.
				BigDecimal defaultVal = new BigDecimal("0.9999999");

				while (it.hasNext()) {
					SQLResultRow node = it.next();
					String rcSeq = node.get("RCSEQ").toString().trim();
					String calcAmt = node.get("CALCAMT").toString().trim();
					String CHARGE_TYPE = node.get("CHARGETYPE").toString().trim();
					logger.info("***--- rcSeq ---***" + rcSeq);
					logger.info("***--- calcAmt ---***" + calcAmt);
					// Several sequences share a head (4000 and 4100, 5120 and 5111, 4510 and 4750,
					// and 3120, 3130 and 5100), and sequences not listed are dropped. Lines (3100,
					// 250.40), (3100, 10.10) and (6000, 15) give an energy charge of 260.50 and an
					// electricity duty of 15.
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
					} else if ("6000".equalsIgnoreCase(rcSeq)) {
						electrictyDutyList.add(calcAmt);
					} else if ("7000".equalsIgnoreCase(rcSeq)) {
						muncipalTaxList.add(calcAmt);
					} else if ("3120".equalsIgnoreCase(rcSeq) || "3130".equalsIgnoreCase(rcSeq) || "5100".equalsIgnoreCase(rcSeq)) {
						govtSubsidyList.add(calcAmt);
						logger.info("govtSubsidyList"+calcAmt);

					}else if("9000".equalsIgnoreCase(rcSeq)) {
						totalCurrChargesList.add(calcAmt);
					}else if ("5510".equalsIgnoreCase(rcSeq)) {
						gaushalaRebateList.add(calcAmt);
						logger.info("gaushalaRebateList"+calcAmt);
					}else if ("3950".equalsIgnoreCase(rcSeq)) {
						mmcChargeList.add(calcAmt);
						logger.info("mmcChargeList"+calcAmt);
					}
				}

				// Each head is the sum of its collected amounts, and zero for a head with no
				// lines.
				fixedCharge = getSumOfCharges(fixedChargeList);
				energyCharge = getSumOfCharges(energyChargeList);
				amtToCoverMmc = getSumOfCharges(amtToCoverMmcList);
				fuelSurchargAdj = getSumOfCharges(fuelSurchargAdjList);
				excessLoadSurcharge = getSumOfCharges(excessLoadSurchargeList);
				mtrServiceCharge = getSumOfCharges(mtrServiceChargeList);
				lineServiceCharge = getSumOfCharges(lineServiceChargeList);
				solarRebate = getSumOfCharges(solarRebateList);
				capacitorSurcharge = getSumOfCharges(capacitorSurchargeList);
				womenRebate = getSumOfCharges(womenRebateList);
				electrictyDuty = getSumOfCharges(electrictyDutyList);
				muncipalTax = getSumOfCharges(muncipalTaxList);
				govtSubsidy = getSumOfCharges(govtSubsidyList);
				logger.info("******govtSubsidy "+govtSubsidy);
				gaushalaRebate = getSumOfCharges(gaushalaRebateList);
				logger.info("******gaushalaRebate "+gaushalaRebate);
				mmcCharge = getSumOfCharges(mmcChargeList);
				logger.info("******mmcCharge "+mmcCharge);
				totalCurrCharges = getSumOfCharges(totalCurrChargesList);
				logger.info("******totalCurrCharges 9000"+totalCurrCharges);
				logger.info("**** electrictyDuty " + electrictyDuty);
				logger.info("*** muncipalTax " + muncipalTax);
				logger.info("**** fuelSurchargAdj " + fuelSurchargAdj);

				root.put(STRUCTURE.FIXED_CHG_AMT, fixedCharge);
				// The energy charge is sent as Money and the capacitor surcharge as text, while
				// the other heads go out as plain numbers.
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
				root.put(STRUCTURE.DEP_AMT, new Money(this.depositAmt));
				root.put(STRUCTURE.TDSS_AMT, new Money(tdssAmt));
				root.put(STRUCTURE.MMC, mmcCharge);

		       String amtOnBill="0";
		       String surcharge="0";
		       BigDecimal netPayAfterDue=BigDecimal.ZERO;

		        // The amount payable after the due date is the unrounded ending balance plus the
		        // LPSAMT surcharge, rounded half-even to whole units: 1234.40 plus 50 gives
		        // 1284.40, sent as 1284.
		        surcharge=fetchSurchargeLPSC(this.bill.getId());
		        netPayAfterDue = netPayAfterDue.add(new  BigDecimal(endingBal)).add(new  BigDecimal(surcharge));
		        logger.info("**** surcharge " + surcharge);
				logger.info("**** netPayAfterDue " + netPayAfterDue);
				logger.info("**** Roundoff netPayAfterDue " + netPayAfterDue.setScale(0, 6));
				root.put(STRUCTURE.PAYABLE_AFTR_DUEDT, netPayAfterDue.setScale(0, 6));
				root.put(STRUCTURE.BILL_CYC_CD, this.bill.getAccount().getBillCycleId().getIdValue().trim());
				root.put(STRUCTURE.SURCHARGE, new BigDecimal(surcharge));

				// The month text is the first three characters of the bill month's string form,
				// and the year keeps the characters after its first two, so a four-digit year adds
				// its last two digits to the month text.
				String month = this.bill.getBillDate().getMonthValue().toString().substring(0, 3);
				logger.info("**month " + month);
				String year = String.valueOf(this.bill.getBillDate().getYear()).substring(2);
				logger.info("**year " + year);
				String monthYear = new StringBuilder(String.valueOf(month)).append(year).toString();
				logger.info("*** monthYear " + monthYear);

				root.put(STRUCTURE.BILL_MNT_YR, monthYear);
				// BILL_DTTM is the current system date-time, not a date taken from the bill.
				root.put(STRUCTURE.BILL_DTTM, getSystemDateTime());
				BigDecimal acdadj = BigDecimal.ZERO;
				BigDecimal msadj = BigDecimal.ZERO;

				BigDecimal nonECharge = BigDecimal.ZERO;
				nonECharge = getNEcharge(this.acct_Id);
				root.put(STRUCTURE.NON_E_CHRG, nonECharge);
				// Billed days come from the master segment's BILLDAYS service quantity and are
				// zero when it is absent.
				BilledDays = getBilledDays(masterBsegId);
				root.put(STRUCTURE.BILLED_DAYS, BilledDays);
				logger.info("***master SA ID " + (masterBsegId.getEntity().getServiceAgreement()).getId());
				// The billing option returned for the segment's SA serves as the unit of measure
				// for billed units; the map is empty when the function returns nothing or fails.
				Map<String, String> mapVal = getBillingRegister(
						masterBsegId.getEntity().getServiceAgreement().getId());
				String expflag = null;
				String billoption = null;

				if(!mapVal.isEmpty())
				{
					expflag = mapVal.get("excFlg");
					logger.info(" value of expflag = " +expflag);
					billoption = mapVal.get("billOpt");
					logger.info(" value of billoption = " +billoption);
				}
				// Billed units are sent only when the exception flag is not Y, the option is not
				// blank, and the segment has quantity rows for that unit.
				if (!("Y".equals(expflag)) && !isBlankOrNull(billoption) && !isEmptyOrNull(billoption)) {
					BigDecimal consumption = getBillableConsumption(masterBsegId.getEntity(),
							billoption);
					if (!defaultVal.equals(consumption)) {
						root.put(STRUCTURE.BILLED_UNITS, consumption);
					}
				}
				// The ACD review amount and type are written into root by the helper before the
				// finished element is returned.
				getAcdReviewAmtAndType(this.bill.getId(), root);
				return root;
			}
		} catch (Exception e) {
			logger.error("Exception" + e.getLocalizedMessage() + "for acct_id: " + this.bill.getAccount().getId());
			e.printStackTrace();
		}

		return root;
	}

	/**
	 * Finds the issue date recorded for the bill through its pre-check id in the pre-audit and
	 * e-bill extract tables; it returns null when no row matches, and with several rows it uses
	 * the first one the database returns.
	 */
	private Date getIssueDate(String billId) {
		StringBuffer qryBuffer1 = new StringBuffer();
		Date dt = null;
		qryBuffer1.append(
				"select prdt.issue_date from cm_chk_pradt prdt ,cm_ebill_extr extr where prdt.pre_chk_id=extr.pre_chk_id and extr.bill_id=:bilId");
		PreparedStatement preparedStatement = createPreparedStatement(qryBuffer1.toString());
		preparedStatement.bindString("bilId", billId, "bill_id");

		SQLResultRow row = preparedStatement.firstRow();
		if (notNull(row)) {
			dt = row.getDate("ISSUE_DATE");
		}
		return dt;

	}

	/**
	 * Returns TRUE only when the service point exists and the characteristic value is not blank;
	 * otherwise it records an xaiServicePointNotFound error for the value and returns FALSE.
	 */
	private Bool validateDivSdoDiscomCircle(ServicePoint sp, String charVal) {

		logger.info("*** Start TimeStamp- validateDivSdoDiscomCircle() ***" + getSystemDateTime().getTime());
		Bool retVal = Bool.FALSE;
		if (notNull(sp) && notBlank(charVal)) {
			retVal = Bool.TRUE;
		} else {
			addError(InterfaceMessageRepository.xaiServicePointNotFound(charVal));
		}
		logger.info("*** End TimeStamp- validateDivSdoDiscomCircle() ***" + getSystemDateTime().getTime());
		return retVal;
	}

	/**
	 * Returns TRUE when a characteristic type with this code exists; otherwise it records a
	 * charNotFound error naming the code and returns FALSE, which makes read skip that hierarchy
	 * step.
	 */
	private Bool validateChararcteristic(String charVal) {
		logger.info("*** Start TimeStamp- validateChararcteristic() ***" + getSystemDateTime().getTime());
		Bool retVal = Bool.FALSE;
		if (notNull(new CharacteristicType_Id(charVal).getEntity())) {
			retVal = Bool.TRUE;
		} else {
			addError(InterfaceMessageRepository.charNotFound(new StringBuilder(String.valueOf(charVal))
					.append(" char not found ").toString()));
		}
		logger.info("*** End TimeStamp- validateChararcteristic() ***" + getSystemDateTime().getTime());
		return retVal;
	}
	/**
	 * Reads the first row of the ledger table function called with 'FETCHCONSINFO' for the
	 * account. The amount is returned as Money in the given currency only when BYPASS_FLG is N and
	 * an amount is present; every other case gives Money.ZERO.
	 */
	private Money getTDSTCSInBillInfo(Account_Id acct_Id, Currency_Id currency_Id) {
		logger.info("getTDSTCSInBillInfo(" + acct_Id + "," + currency_Id + ")");
		String BypassFlg = null;
		String tdstcsFlg = null;
		String tdstcs = null;
		Money tdstcsAmt = Money.ZERO;
		PreparedStatement prestmnt = null;
		SQLResultRow sqlResultRow = null;
		String query = "SELECT EXCP_FLG, EXCP_MSG, BYPASS_FLG, TDS_TCS_FLG, TDS_TCS_AMT "
				+ " FROM TABLE(CISADM.CM_APP_SERVICE.CM_TDS_TCS_LEDGER_F('FETCHCONSINFO','',:ACCT_ID)) ";

		prestmnt = this.createPreparedStatement(query);
		prestmnt.bindId("ACCT_ID", (StringId) acct_Id);
		sqlResultRow = prestmnt.firstRow();
		if (notNull(sqlResultRow)) {
			BypassFlg = sqlResultRow.getString("BYPASS_FLG");
			tdstcsFlg = sqlResultRow.getString("TDS_TCS_FLG");
			tdstcs = notNull(sqlResultRow.get("TDS_TCS_AMT")) ? sqlResultRow.get("TDS_TCS_AMT").toString() : tdstcs;
			logger.info("BypassFlg/tdstcsFlg/tdstcs = " + BypassFlg + "/" + tdstcsFlg + "/" + tdstcs);
			if ("N".equalsIgnoreCase(BypassFlg.trim())) {

				tdstcsAmt = notNull(tdstcs) ? new Money(new BigDecimal(tdstcs), currency_Id) : Money.ZERO;
				logger.info("tdstcsAmt= " + tdstcsAmt);
			}
		}

		return tdstcsAmt;
	}

	/**
	 * Totals current amounts of adjustment transactions (types AD and AX, adjustment status 30 or
	 * 50) on the account's SAs that carry no bill id and whose parent id is TDSINT. The result is
	 * the database total as text, or "0" when the account id is blank, no row comes back or the
	 * query fails.
	 */
	private String fetchTdsintAdjustment(Account_Id acct_Id) {
		logger.info("fetchTdsintAdjustment(" + acct_Id.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id='" + acct_Id.getIdValue().trim() + "'");
		fetchQuery.append(
				" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		fetchQuery.append(" and ft.parent_id ='TDSINT' ");
		if (notNull(acct_Id.getIdValue().trim()) && notBlank(acct_Id.getIdValue().trim())) {
			try {
				if (notBlank(acct_Id.getIdValue().trim().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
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
	 * Same total as fetchTdsintAdjustment, but for transactions whose parent id is DEPOSINT; "0"
	 * when the account id is blank, no row comes back or the query fails.
	 */
	private String fetchDeposintAdjustment(Account_Id acct_Id) {
		logger.info("fetchDeposintAdjustment(" + acct_Id.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id='" + acct_Id.getIdValue().trim() + "'");
		fetchQuery.append(
				" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		fetchQuery.append(" and ft.parent_id ='DEPOSINT' ");
		if (notNull(acct_Id.getIdValue().trim()) && notBlank(acct_Id.getIdValue().trim())) {
			try {
				if (notBlank(acct_Id.getIdValue().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {
						fetchedAmount = row.get("AMT").toString();
					}
				}
			} catch (Exception e) {
				logger.error("Exception from fetchDeposintAdjustment(): " + e.getLocalizedMessage()
						+ ",For acctid: " + acct_Id.getIdValue().trim());
			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}

	/**
	 * Same total as fetchTdsintAdjustment, except that only transactions whose bill id equals the
	 * given bill's id count; read uses this variant for the TDS amount.
	 */
	private String fetchTdsintAdjustmentNew(Account_Id acct_Id,Bill bill) {
		logger.info("fetchTdsintAdjustment(" + acct_Id.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id='" + acct_Id.getIdValue().trim() + "'");
		fetchQuery.append(
				" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and ft.bill_id='"+bill.getId().getIdValue().trim()+"'");
		fetchQuery.append(" and ft.parent_id ='TDSINT' ");
		if (notNull(acct_Id.getIdValue().trim()) && notBlank(acct_Id.getIdValue().trim())) {
			try {
				if (notBlank(acct_Id.getIdValue().trim().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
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
	 * Same total as fetchDeposintAdjustment, restricted to transactions carrying the given bill's
	 * id; read uses this variant for the deposit amount.
	 */
	private String fetchDeposintAdjustmentNew(Account_Id acct_Id, Bill bill) {
		logger.info("fetchDeposintAdjustment(" + acct_Id.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id='" + acct_Id.getIdValue().trim() + "'");
		fetchQuery.append(
				" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and ft.bill_id='"+bill.getId().getIdValue().trim()+"'");
		fetchQuery.append(" and ft.parent_id ='DEPOSINT' ");
		if (notNull(acct_Id.getIdValue().trim()) && notBlank(acct_Id.getIdValue().trim())) {
			try {
				if (notBlank(acct_Id.getIdValue().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {
						fetchedAmount = row.get("AMT").toString();
					}
				}
			} catch (Exception e) {
				logger.error("Exception from fetchDeposintAdjustment(): " + e.getLocalizedMessage()
						+ ",For acctid: " + acct_Id.getIdValue().trim());
			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}

	/**
	 * Sums current amounts of the financial transactions on the account's SAs whose bill id
	 * differs from the given one; grouping by account yields at most one row, and the sum is
	 * returned as the database's text.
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
	 * Sums current amounts of all financial transactions that carry the given bill id and returns
	 * the database's text of that sum.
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
	 * Scans the bill's characteristics for type LPSAMT and returns the first match's trimmed ad
	 * hoc value, or "0" when the bill has none; read parses this text as a number.
	 */
	public String fetchSurchargeLPSC(Bill_Id billId) {
		Iterator<BillCharacteristic> billCharacterstics = billId.getEntity().getCharacteristics().iterator();
		BillCharacteristic billCharacteristic = null;
		String lpsc = "0";
		while (billCharacterstics.hasNext()) {
			billCharacteristic = billCharacterstics.next();
			if (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(surchargeLpsc)) {
				lpsc = billCharacteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		return lpsc;
	}

	/**
	 * Parses each text amount and adds it up: an empty list gives zero, and "10.50" with "-2.25"
	 * gives 8.25. A non-numeric entry raises NumberFormatException, which the catch around read's
	 * charge section handles.
	 */
	private BigDecimal getSumOfCharges(List<String> billHeadList) {
		BigDecimal sum = BigDecimal.ZERO;
		for (String charge : billHeadList) {
			BigDecimal val = new BigDecimal(charge);
			sum = sum.add(val);
		}
		return sum;
	}

	/**
	 * Returns frozen transaction totals for the account's ACD-prefixed SAs and for its MT-S-E and
	 * MT-S-NE SAs, under ACD_ADJUSTMENT and MTRSEC_ADJUSTMENT. On a runtime error the stack trace
	 * is printed and the map is returned as far as it was built, which is null if the failure came
	 * before it was created.
	 */
	public WeakHashMap<String, String> fetchAdjustmentsAndArrearsSAWise(Account_Id acctId) {
		WeakHashMap<String, String> returnMap = null;
		try {
			logger.info("**** In fetchAdjustmentsAndArrearsSAWise ****");
			WeakHashMap<String, Object> listOfSa = fetchServiceAgreements(acctId);
			returnMap = new WeakHashMap<String, String>();

			logger.info(
					"***(String) listOfSa.get(ACD_SA_COMMA_SEPERATED) " + (String) listOfSa.get("ACD_SA_COMMA_SEPERATED"));

			logger.info(
					"*** (String) listOfSa.get(ACD_SA_COMMA_SEPERATED)" + (String) listOfSa.get("ACD_SA_COMMA_SEPERATED"));
			returnMap.put("ACD_ADJUSTMENT",
					fetchBsegCharges((String) listOfSa.get("ACD_SA_COMMA_SEPERATED")));
			returnMap.put("MTRSEC_ADJUSTMENT",
					fetchBsegCharges( (String) listOfSa.get("MTRSEC_SA_COMMA_SEPERATED")));

		} catch (RuntimeException e) {

			e.printStackTrace();
		}
		return returnMap;
	}

	/**
	 * Loads every SA of the account and sorts it into groups by SA type code. Each group is
	 * returned twice in the map: as a list of entities under the group name, and as a quoted id
	 * string under the group name plus _SA_COMMA_SEPERATED. Callers such as fetchBsegCharges and
	 * fetchArrearsSaWise paste these id strings straight into SQL IN lists.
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
		ArrayList<ServiceAgreement> saMtrSec = null;
		ArrayList<ServiceAgreement> saLPSSwitch = null;
		ArrayList<ServiceAgreement> saEXC = null;
		Query<ServiceAgreement> extractSA = null;
		WeakHashMap<String, Object> saListMap = new WeakHashMap<String, Object>();
		// The id strings hold quoted ids joined by " , ", for example 'S1' , 'S2', so an empty
		// group yields an empty string.
		StringBuffer SOPSA = new StringBuffer();
		StringBuffer FSASA = new StringBuffer();
		StringBuffer LPSSA = new StringBuffer();
		StringBuffer LPSSwitchSA = new StringBuffer();
		StringBuffer FCSA = new StringBuffer();
		StringBuffer EDSA = new StringBuffer();
		StringBuffer MTAXSA = new StringBuffer();
		StringBuffer ACDSA = new StringBuffer();
		StringBuffer ESTSA = new StringBuffer();
		StringBuffer MTRSECSA = new StringBuffer();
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

			saMtrSec = new ArrayList<ServiceAgreement>();

			saLPSSwitch = new ArrayList<ServiceAgreement>();

			saEXC = new ArrayList<ServiceAgreement>();

			StringBuffer fetchSAQuery = new StringBuffer();
			fetchSAQuery.append(" From ServiceAgreement sa ");
			fetchSAQuery.append(" where sa.account = :acctId ");

			extractSA = createQuery(fetchSAQuery.toString());

			extractSA.bindId("acctId", acctId);

			// Iterate all the results, if the query is having result .
			ServiceAgreement serviceAgreement = null;

			for (Iterator saList = extractSA.list().iterator(); saList
					.hasNext(); serviceAgreement = null) {

				serviceAgreement = (ServiceAgreement) saList.next();

				// The prefix tests use the untrimmed SA type code and are independent of each
				// other, so one SA can land in several groups; the exact-match tests further down
				// trim the code first.
				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("SOP")) {
					saSOP.add(serviceAgreement);
					if (SOPSA.length() == 0) {
						SOPSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						SOPSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
				}

				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("FSA")) {
					saFSA.add(serviceAgreement);
					if (FSASA.length() == 0) {
						FSASA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						FSASA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
				}

				// Every LPS SA goes into the LPS list and into both LPS id strings, but only SAs
				// whose type, keyed by the account's division, has the late payment charge flag on
				// join the saLPSSwitch list.
				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("LPS")) {
					saLPS.add(serviceAgreement);
					ServiceAgreementType_Id serviceAgreementType_Id = new ServiceAgreementType_Id(
							serviceAgreement.getAccount().getDivisionId(),
							serviceAgreement.getServiceAgreementType()
									.fetchIdSaType().toString().trim());
					if (serviceAgreementType_Id.getEntity()
							.getIsLatePaymentCharge().isTrue()) {
						saLPSSwitch.add(serviceAgreement);
					}
					if (LPSSA.length() == 0) {
						LPSSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						LPSSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

					if (LPSSwitchSA.length() == 0) {
						LPSSwitchSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						LPSSwitchSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("FC")) {
					saFC.add(serviceAgreement);
					if (FCSA.length() == 0) {
						FCSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						FCSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("ED")) {
					saED.add(serviceAgreement);
					if (EDSA.length() == 0) {
						EDSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						EDSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
				}

				// Types starting with MT go to the MT group, except the exact codes MT-S-E and
				// MT-S-NE, which are collected in the MTRSEC group below instead.
				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("MT")
						&& !"MT-S-E".equals(
								serviceAgreement.getServiceAgreementType()
										.fetchIdSaType().trim())
						&& !"MT-S-NE".equals(
								serviceAgreement.getServiceAgreementType()
										.fetchIdSaType().trim())) {
					saMTAX.add(serviceAgreement);
					if (MTAXSA.length() == 0) {
						MTAXSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						MTAXSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
				}

				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("ACD")) {
					saACD.add(serviceAgreement);
					if (ACDSA.length() == 0) {
						ACDSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						ACDSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
				}

				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("EST")) {
					saEST.add(serviceAgreement);
					if (ESTSA.length() == 0) {
						ESTSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						ESTSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

				if (serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().startsWith("EXC")) {
					saEXC.add(serviceAgreement);
					if (EXCSA.length() == 0) {
						EXCSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						EXCSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

				if ((serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().trim().equals("MT-S-E"))
						|| (serviceAgreement.getServiceAgreementType()
								.fetchIdSaType().trim().equals("MT-S-NE"))) {
					saMtrSec.add(serviceAgreement);

					if (MTRSECSA.length() == 0) {
						MTRSECSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						MTRSECSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

				// In the combined groups, ACD-E, EST-E and MT-S-E SAs also go into ACD_EST_MTSA,
				// and each also into its own list. With SA S1 of type ACD-E and S2 of type MT-S-E,
				// ACD_EST_MTSA holds 'S1' , 'S2'; ACD and ACD_E hold 'S1'; MTRSEC and MTSEC_E hold
				// 'S2'.
				if ((serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().trim().equals("ACD-E"))
						|| (serviceAgreement.getServiceAgreementType()
								.fetchIdSaType().trim().equals("EST-E"))
						|| (serviceAgreement.getServiceAgreementType()
								.fetchIdSaType().trim().equals("MT-S-E"))) {

					if (ACD_EST_MTSA.length() == 0) {
						ACD_EST_MTSA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						ACD_EST_MTSA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

				if ((serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().trim().equals("ACD-E"))) {
					if (ACD_E_SA.length() == 0) {
						ACD_E_SA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						ACD_E_SA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

				if ((serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().trim().equals("EST-E"))) {
					if (EST_E_SA.length() == 0) {
						EST_E_SA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						EST_E_SA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

				if ((serviceAgreement.getServiceAgreementType()
						.fetchIdSaType().trim().equals("MT-S-E"))) {
					if (MTSEC_E_SA.length() == 0) {
						MTSEC_E_SA.append(
								"'" + serviceAgreement.getId().getIdValue().trim() + "'");
					} else {
						MTSEC_E_SA.append(
								" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}

				}

			}

		} catch (Exception e) {
			logger.error("Error from fetchServiceAgreements function for acct_id: " + acctId
					+ " exception is: " + e.getLocalizedMessage());
		} finally {
			extractSA = null;
		}
		// These puts run after the try block, so on an error the groups still come back with
		// whatever was gathered before it.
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
	 * Totals current amounts of frozen financial transactions for the given SA id list. The list
	 * is placed into the IN clause as it is, so it must already be in the quoted, comma-joined
	 * form built by fetchServiceAgreements. A blank list or a failing query gives "0".
	 */
	public String fetchBsegCharges(String saIDs) {
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";

		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft ");
		fetchQuery.append(" where ft.sa_id in ( ");
		fetchQuery.append(saIDs);
		fetchQuery.append(" ) and ft.freeze_sw='Y' ");

		if (notNull(saIDs) && notBlank(saIDs)) {
			try {
				if (notBlank(saIDs.trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());

					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row)) {
						fetchedAmount = row.get("AMT").toString();
					}
				}
			} catch (Exception e) {
				logger.error("Exception from fetchAdjustment() Function: " + e.getLocalizedMessage()
						+ "++++ For saIDs: " + saIDs);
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
	 * Totals current amounts of AD and AX transactions carrying the given bill id, bound as a
	 * parameter; a blank id or a failing query gives "0".
	 */
	public String fetchAdjustmentAgainstBillId(String billId) {
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";

		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from ci_ft ft   ");
		fetchQuery.append("where bill_id = :billId");
		fetchQuery.append(" and ft.ft_type_flg in ('AD', 'AX')");

		if (notNull(billId) && notBlank(billId)) {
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
	 * Returns the trimmed predefined value of the bill's first BILBASIS characteristic, or null
	 * when the bill has none.
	 */
	public String fetchLastBillBasis(Bill_Id billId) {
		Iterator<BillCharacteristic> billCharacterstics = billId.getEntity().getCharacteristics().iterator();
		BillCharacteristic billCharacteristic = null;
		String billBasis = null;
		while (billCharacterstics.hasNext()) {
			billCharacteristic = billCharacterstics.next();
			if (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(billBasisCharTypeBill)) {
				billBasis = billCharacteristic.getCharacteristicValue().trim();
				break;
			}
		}
		return billBasis;
	}

	/**
	 * Parses the service point's effective value of the given characteristic type as a number, or
	 * returns null when there is none; a non-numeric value raises NumberFormatException.
	 */
	private BigDecimal getSpCharVal(ServicePoint_Id spId, CharacteristicType charType) {

		BigDecimal charValue = null;
		ServicePointCharacteristic spChar = (ServicePointCharacteristic) (spId.getEntity())
				.getEffectiveCharacteristic(charType);

		if (notNull(spChar)) {
			charValue = new BigDecimal(spChar.getCharacteristicValue().trim());
		}
		return charValue;
	}

	/**
	 * Returns the premise's effective predefined value of the given type, trimmed, or null when
	 * there is none; read uses it for LOCTYPE and MTYPE.
	 */
	private String getPremCharVal(Premise_Id prem_Id, CharacteristicType charType) {
		String charValue = null;
		PremiseCharacteristic premChar = (PremiseCharacteristic) (prem_Id.getEntity())
				.getEffectiveCharacteristic(charType);

		if (notNull(premChar)) {
			charValue = premChar.getCharacteristicValue().trim();
		}
		return charValue;
	}

	/**
	 * Totals current amounts of frozen transactions on the account's SAs in status 10, 20, 50 or
	 * 40 whose SA type has service type M or E, leaving out the given bill. Blank arguments or a
	 * failing query give "0".
	 */
	public String fetchArrearsSaWise(String acctId, String bill_Id) {
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		fetchQuery.append("SELECT SUM(FT.CUR_AMT) CURRAMT FROM CI_SA SA, CI_SA_TYPE SAT, CI_FT FT "
				+ "WHERE ACCT_ID=:acctId");
		fetchQuery.append(" AND SA.SA_STATUS_FLG IN ('10', '20', '50', '40') AND SA.SA_TYPE_CD=SAT.SA_TYPE_CD AND SAT.SVC_TYPE_CD in ('M','E') AND FT.SA_ID=SA.SA_ID "
				+ "AND FT.FREEZE_SW='Y'");
		fetchQuery.append(" AND FT.BILL_ID<>:billId");

		BigDecimal totAmount = BigDecimal.ZERO;
		try {
			if (notBlank(acctId) && notNull(acctId) && notBlank(bill_Id) && notNull(bill_Id)) {

				preparedStatement = createPreparedStatement(fetchQuery.toString());
				preparedStatement.bindString("acctId", acctId, "ACCT_ID");
				preparedStatement.bindString("billId", bill_Id, "BILL_ID");

				SQLResultRow row = preparedStatement.firstRow();

				totAmount = row.getBigDecimal("CURRAMT");

			}
		} catch (Exception e) {
			logger.error(
					"Exception from fetchArrearsSaWise() Function: " + e.getLocalizedMessage() + "++++ For acctId: " + acctId);
		}

		finally {

			if (notNull(preparedStatement)) {
				preparedStatement.close();

			}

		}
		return totAmount.toString();
	}

	/**
	 * Takes the master SA from getMasterSA and returns the contract value of its KW bill factor
	 * from the term with the latest start date; when no such term exists, it records a
	 * requiredValues error and returns zero.
	 */
	public BigDecimal getSanctionLoad(Account_Id acctId) {
		logger.info("getSanctionLoad");
		BigDecimal loadValue = new BigDecimal(0);
		ServiceAgreement_Id masterSA = getMasterSA(acctId,
				new CharacteristicType_Id("MASTERSA").getEntity());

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

		// The query orders terms by start date descending, so the first row read again here is the
		// newest term.
		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal) resultRow.get("val");

		} else {
			logger.info("Bill Factor on old Account does not exist.");
			addError(MessageRepository.requiredValues(" Bill Factor on old Account "));
		}
		logger.info("*** loadValue=" + loadValue);
		return loadValue;
	}

	/**
	 * Visits the account's SAs newest start date first. Each electric SA whose type has MASTERSA =
	 * Y is remembered, and the loop stops at the first one that is active. If none is active, the
	 * last one remembered, that is the oldest eligible SA, is returned. With no eligible SA the
	 * result is null.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;

		String serviceType = null;
		Query saQuery = this
				.createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);
		if (saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();

			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType()
						.getServiceType().getId().getIdValue().trim();
				if ("E".equalsIgnoreCase(serviceType) && isValidSAType(saId, masterSA)) {
					eligibleSAId = saId;
					if (eligibleSAId.getEntity().getStatus().isActive()) {
						count++;
						break;
					}
				}
			}
		}

		return eligibleSAId;
	}

	/**
	 * Returns true when the SA type has a characteristic of the given type whose value is Y; type
	 * ids are compared trimmed, and both comparisons ignore case.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		for (Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator(); saTypeCharItr.hasNext();) {
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim()))
				if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
					return Boolean.valueOf(true);
				}
		}
		return Boolean.valueOf(false);
	}

	/**
	 * Reads business object CM-E-BILLING-MASTER after setting its bo field to the object's own
	 * schema name. It returns the trimmed rcSeqNo of each chargeType entry under
	 * mstConfig/billingHeads, in list order.
	 */
	private List<String> readMasterBo() {
		logger.info("***--- Start of readMasterBo Function ---***");
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM-E-BILLING-MASTER");
		boInstance.getFieldAndMD(BO).setXMLValue(boInstance.getSchemaName());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode billingHeadsGrp = boInstance.getGroup("mstConfig")
				.getGroup("billingHeads");

		List<String> rcSeqNoList = new ArrayList<String>();

		for (Iterator<COTSInstanceListNode> chargeTypeIterate = billingHeadsGrp.getList("chargeType")
				.iterator(); chargeTypeIterate.hasNext();) {
			COTSInstanceListNode chargeTypeNode = chargeTypeIterate.next();
			String rcSeqNoStr = chargeTypeNode.getFieldAndMD("rcSeqNo").getXMLValue().trim();
			logger.info("***--- boNameStr ---***" + rcSeqNoStr);
			rcSeqNoList.add(rcSeqNoStr);
		}
		logger.info("***--- End of readMasterBo Function ---***");

		return rcSeqNoList;

	}

	/**
	 * Returns true only for a non-null bill that has no bill segments; a null bill gives false.
	 */
	public Boolean isGhostBill(Bill bill) {
		logger.info("isGhostBill");
		if (!isNull(bill)) {
			Query<BillSegment> getBillSegments = null;
			getBillSegments = createQuery(" from BillSegment bseg WHERE bseg.billId = :bilId");
			getBillSegments.bindId("bilId", bill.getId());

			if (getBillSegments.listSize() == 0) {
				return Boolean.valueOf(true);
			}
		}
		return Boolean.valueOf(false);
	}

	/**
	 * Returns the billable quantity of the segment's BILLDAYS service quantity, or zero when the
	 * segment has none.
	 */
	public BigDecimal getBilledDays(BillSegment_Id bsegId) {
		BigDecimal days = BigDecimal.ZERO;
		Query<BigDecimal> saQuery = this.createQuery(
				"from BillSegmentServiceQuantity sq where sq.id.billSegment=:bseg and sq.id.serviceQuantityIdentifier=:sqicd");
		saQuery.bindId("bseg", bsegId);
		saQuery.bindId("sqicd", new ServiceQuantityIdentifier_Id("BILLDAYS"));
		saQuery.addResult("bill_sq", "sq.billableServiceQuantity");
		if (saQuery.listSize() > 0) {
			days = saQuery.firstRow();
			logger.info("**Bill Days = " + days);
		}
		return days;
	}

	/**
	 * Returns the removal date-time from the service point meter history for the configuration,
	 * taking the first row the query returns; it is null when there is no history row or that row
	 * has no removal date.
	 */
	public DateTime getremovalDate(MeterConfiguration_Id mtrConfg_id) {
		logger.info(" *** getremovalDate( " + mtrConfg_id + ")");
		DateTime remvDt = null;
		if (!isNull(mtrConfg_id)) {
			StringBuilder query = new StringBuilder();
			query.append(" select removal_dttm from ci_sp_mtr_hist sph");
			query.append(" " + " where sph.mtr_config_id='" + mtrConfg_id.getIdValue().trim() + "'");
			PreparedStatement prepStament = createPreparedStatement(query.toString());
			prepStament.execute();
			SQLResultRow row = prepStament.firstRow();
			if (notNull(row)) {
				remvDt = row.getDateTime("REMOVAL_DTTM");
			}
		}
		logger.info("*** removalDate = " + remvDt);
		return remvDt;
	}

	/**
	 * Returns the sum of the segment's billable service quantities for the given unit of measure.
	 * When the query yields no rows it returns the sentinel 0.9999999, which read compares against
	 * to leave billed units out.
	 */
	private BigDecimal getBillableConsumption(BillSegment billSegment, String UOM) {
		logger.info("getBillableConsumption(" + billSegment + "," + UOM + ")");
		BigDecimal consumptionOfRegister = BigDecimal.ZERO;
		StringBuilder registerServiceQuantityQuery = new StringBuilder();
		registerServiceQuantityQuery
				.append(" FROM BillSegmentServiceQuantity BSQ ");
		registerServiceQuantityQuery.append(" WHERE BSQ.id.billSegment =:bsegid ");
		registerServiceQuantityQuery.append(" AND BSQ.id.unitOfMeasure =:uom ");
		Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());

		getRegisterServiceQuantity.bindStringProperty("uom",
				BillSegmentServiceQuantity.properties.unitOfMeasure, UOM);
		getRegisterServiceQuantity.bindId("bsegid", billSegment.getId());
		getRegisterServiceQuantity.addResult("QUANT", "SUM(BSQ.billableServiceQuantity)");
		if (getRegisterServiceQuantity.listSize() > 0) {
			BigDecimal quant = (BigDecimal) getRegisterServiceQuantity.firstRow();
			consumptionOfRegister = quant;
		} else {
			consumptionOfRegister = new BigDecimal("0.9999999");
		}
		logger.info("*** consumptionOfRegister= " + consumptionOfRegister);
		return consumptionOfRegister;
	}

	/**
	 * Calls the billing option table function for the SA and stores excFlg, excMsg and billOpt in
	 * a map; with several rows, the last row's values stay. No rows, or any error, leave the map
	 * empty.
	 */
	private Map<String, String> getBillingRegister(ServiceAgreement_Id saId)
	{
		logger.info("*** getBillingRegister(" + saId + ")");
		Map<String, String> map = new HashMap<String, String>();
		String billOpt = null;
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();

		query.append(
				"SELECT EXCP_FLG,EXCP_MSG,OPT_VAL1 AS BILLOPT FROM TABLE(CISADM.CM_APP_SERVICE.CM_GET_BILLOPT(:SAID))");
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
					billOpt = row.getString("BILLOPT");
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
	 * Returns the account's SA with the latest start date among electric, non-sub SAs in status
	 * active, pending stop, stopped or closed; the result is null when none matches.
	 */
	public ServiceAgreement_Id getMasterServiceAgreement(Account acct) {
		logger.info("*** Start TimeStamp- getMasterServiceAgreement()***"
				+ getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		this.serviceTypeId = new ServiceType_Id("E");
		ServiceAgreement_Id masterElectricSA = null;

		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(
				" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
		qryBuff.append(" and sa.status in (:status1, :status2, :status3, :status4) ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", acct.getId());
		qry.bindId("serviceType", this.serviceTypeId);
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
		logger.info(
				"*** MasterServiceAgreement = " + masterElectricSA.getIdValue().trim());
		return masterElectricSA;
	}

	/**
	 * Sums current amounts of PS and PX transactions carrying the bill's id; a null sum, no row or
	 * a null bill id gives zero.
	 */
	public BigDecimal getamountoncurrentbill(Bill_Id bill_id) {
		logger.info("*** getamountoncurrentbill(" + bill_id + ")");
		BigDecimal amnt = BigDecimal.ZERO;
		if (!isNull(bill_id)) {
			StringBuilder query = new StringBuilder();
			query.append(
					" SELECT SUM(CUR_AMT) AS AMOUNT FROM CI_FT WHERE FT_TYPE_FLG in('PS','PX') ");
			query.append(" AND BILL_ID='" + bill_id.getIdValue().trim() + "'");
			PreparedStatement prepStament = createPreparedStatement(query.toString());
			prepStament.execute();
			SQLResultRow row = prepStament.firstRow();
			if (notNull(row)) {
				Money money = row.getMoney("AMOUNT");
				amnt = money == null ? BigDecimal.ZERO : row.getMoney("AMOUNT").getAmount();
			}
		}
		logger.info(" *** amountoncurrentbill = " + amnt);
		return amnt;
	}

	/**
	 * Builds, but does not run, a query of the account's frozen payments dated up to today;
	 * payments are summed per payment date and dates come newest first, so the first row is the
	 * latest date's total.
	 */
	public Query<PaymentEvent> getPayments(Account_Id acctId) {
		Query query = null;

		query = this.createQuery(
				"from Payment pay,PaymentEvent pe where pay.paymentStatus = :frozen and pay.account=:acctId and "
						+ "pay.paymentEvent = pe.id and pe.paymentDate<=:currDt group by pe.paymentDate");
		query.bindId("acctId", acctId);
		query.bindLookup("frozen", PaymentStatusLookup.constants.FROZEN);
		query.bindDate("currDt", getSystemDateTime().getDate());
		query.addResult("payamt", "sum(pay.paymentAmount)");
		query.addResult("payEventDt", "pe.paymentDate");
		query.orderBy("payEventDt", -1);
		return query;
	}

		/**
		 * Finds the SA type's characteristic of the given type and returns its ad hoc, foreign key
		 * or predefined value, according to the characteristic type's kind. When nothing is found,
		 * the result is an empty string and a charTypeNotFound error is recorded for the type and
		 * SA type.
		 */
		private String getSACharTypeValue(ServiceAgreement serviceAgreement,
			CharacteristicType characteristicType) {
		logger.info(
				" ***  getSACharTypeValue() (Start):" + getSystemDateTime().getTime());
		Set<ServiceAgreementTypeCharacteristic> serviceAgreementCharacteristics = serviceAgreement
				.getServiceAgreementType().getCharacteristics().asSet();

		String charValue = "";
		for (ServiceAgreementTypeCharacteristic saCharType : serviceAgreementCharacteristics)
			if (saCharType.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				CharacteristicTypeLookup characteristicTypeLookup = (saCharType
						.fetchIdCharacteristicType().getId().getEntity()).getCharacteristicType();
				if (characteristicTypeLookup
						.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
					charValue = saCharType.getAdhocCharacteristicValue().trim();
					break;
				}
				if (characteristicTypeLookup
						.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
					charValue = saCharType.getCharacteristicValueForeignKey1().trim();
					break;
				}
				if (characteristicTypeLookup
						.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
					charValue = saCharType.getCharacteristicValue().trim();
					break;
				}
				if (characteristicTypeLookup
						.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
					charValue = saCharType.getCharacteristicValue().trim();
					break;
				}
			}
		if ("".equals(charValue)) {
			addError(MessageRepository.charTypeNotFound(
					characteristicType.getId().getIdValue().trim(),
					serviceAgreement.getServiceAgreementType()
							.fetchIdSaType().toString()));
		}
		logger.info(" *** getSACharTypeValue() (End) /// BF_CD = " + charValue);
		return charValue;
	}

	/**
	 * Returns the bill factor's contract value on the SA from the terms effective at the current
	 * system date-time, with the latest start winning. Open-ended terms A (earlier start, value 5)
	 * and B (later start, value 10) give 10. Without an effective term, it records
	 * invalidBillFactor and returns zero.
	 */
	private BigDecimal getEffectiveSanctionLoad(ServiceAgreement sa,
			BillFactor_Id billFactorId) {
		logger.info("*** getEffectiveSanctionLoad(" + sa + "," + billFactorId + ")");
		BigDecimal loadValue = BigDecimal.ZERO;
		StringBuilder getEffectiveContratcValueQuery = new StringBuilder(
				" FROM ServiceAgreementContractTerm CONT ");
		getEffectiveContratcValueQuery.append(" WHERE CONT.id.startDate <= :readDttm ");
		getEffectiveContratcValueQuery
				.append(" AND (CONT.endDate IS NULL OR CONT.endDate >=:readDttm)");
		getEffectiveContratcValueQuery.append(" AND CONT.id.serviceAgreement = :saId ");
		getEffectiveContratcValueQuery.append(" AND CONT.id.billFactor = :bFactor ");
		Query<QueryResultRow> getEffectiveContratcValue = createQuery(
				getEffectiveContratcValueQuery.toString());
		getEffectiveContratcValue.bindDateTime("readDttm", getSystemDateTime());
		getEffectiveContratcValue.bindId("saId", sa.getId());
		((Query) getEffectiveContratcValue).bindEntity("bFactor", (SimpleKeyedBusinessEntity) billFactorId.getEntity());
		getEffectiveContratcValue.addResult("val", "CONT.value");
		getEffectiveContratcValue.addResult("startdt", "CONT.id.startDate");
		getEffectiveContratcValue.orderBy("startdt", -1);

		if (!isNull(getEffectiveContratcValue.firstRow())) {
			QueryResultRow row = getEffectiveContratcValue.firstRow();
			loadValue = (BigDecimal) row.get("val");
		} else {
			addError(MessageRepository.invalidBillFactor(billFactorId.getIdValue().trim()));
		}
		logger.info("*** LOAD VALUE = " + loadValue);
		return loadValue;
	}

	/**
	 * Scans the account's SAs in status active, pending stop, stopped or pending start, newest
	 * start first. It returns the first electric one whose type passes isMasterServiceAgreement,
	 * and null when none qualifies.
	 */
	public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {
		logger.info("*** getEligibleSA(" + acctId + ")");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(
				" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3,:statusFlg4)");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.bindLookup("statusFlg4", ServiceAgreementStatusLookup.constants.PENDING_START);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size= " + saList.size());
		Iterator<QueryResultRow> saIterater = null;
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;

		if (saList.size() > 0) {
			saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				if ("E".equals(saId.getEntity().getServiceAgreementType()
						.getServiceType().getId().getIdValue().trim())) {
					if (isMasterServiceAgreement(saId)) {
						eligibleSaId = saId;
						break;
					}
				}

			}

			if (isNull(eligibleSaId)) {
				logger.info("*** Eligible SA id not Found *** for " + acctId);
			} else {
				logger.info("*** Eligible SA id= " + eligibleSaId + "Acct Id= " + acctId);
			}
			return eligibleSaId;
		}
		return eligibleSaId;
	}

	/**
	 * Returns true when the SA type has a MASTERSA characteristic with value Y; unlike
	 * isValidSAType, the type id is compared exactly, without trimming or ignoring case.
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = (saId
				.getEntity()).getServiceAgreementType().getCharacteristics().asSet()
						.iterator();
		do {
			if (!saTypeCharIterator.hasNext()) {
				break;
			}

			ServiceAgreementTypeCharacteristic saTypeCharistic = saTypeCharIterator
					.next();
			if ("MASTERSA"
					.equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())
					&& "Y".equals(saTypeCharistic.getCharacteristicValue().trim())) {
				return true;
			}
		} while (true);

		return false;
	}

		/**
		 * Returns the SA's service point links whose how-to-use-read value is + or -, in the order
		 * the query yields them; read sorts them itself.
		 */
		private List<ServiceAgreementServicePoint> getEffectiveSP(ServiceAgreement_Id saId) {
		logger.info("*** getEffectiveSP(" + saId+ ")");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");
		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		List<ServiceAgreementServicePoint> saspList = qry.list();
		logger.info("*** saspList size= " + saspList.size());

		return saspList;
	}


	/**
	 * Orders service point links by start date-time, earliest first; both links must carry a start
	 * date-time for compareTo to run.
	 */
	private class SaSpComparatorByStartDttm implements Comparator {
		private SaSpComparatorByStartDttm() {
		}

		public int compare(Object obj1, Object obj2) {
			DateTime dt1 = ((ServiceAgreementServicePoint) obj1).getStartDateTime();
			DateTime dt2 = ((ServiceAgreementServicePoint) obj2).getStartDateTime();

			return dt1.compareTo(dt2);
		}

	}

	/**
	 * Looks up the service point's meter configuration whose history row has no removal date,
	 * taking the first row. It returns the ids and meter fields as text under fixed keys, with the
	 * configuration id under SbmConstants.CurrentMeterConfigId. The result is null when no meter
	 * is installed.
	 */
	public WeakHashMap<String, Object> fetchMeterDetails(
			ServicePoint_Id servicePoint_Id, Account account) {
		logger.info( "fetchMeterDetails(" + servicePoint_Id + "," + account + ")");
		MeterConfiguration_Id currentMeterConfigurationId = null;
		WeakHashMap<String, Object> fetchMeterDetailsMap = null;
		StringBuffer fetchMeterDetailsQuery = new StringBuffer();
		fetchMeterDetailsQuery.append(
				"Select sp.sp_id, sp.mr_cyc_cd, sp.mr_rte_cd, his.sp_mtr_hist_id, his.install_const, con.mtr_config_id, mtr.mtr_id, mtr.badge_nbr ,mtr.serial_nbr, mtr.mtr_status_flg, mtr.mtr_type_cd ,mtr.mfg_cd, mtr.model_cd ");
		fetchMeterDetailsQuery.append(
				"from ci_sp sp,  ci_sp_mtr_hist his, ci_mtr_config con, ci_mtr mtr ");
		fetchMeterDetailsQuery.append("where ");
		fetchMeterDetailsQuery.append("1=1 ");
		fetchMeterDetailsQuery.append("and mtr.mtr_id=con.mtr_id ");
		fetchMeterDetailsQuery.append("and his.removal_dttm is null ");
		fetchMeterDetailsQuery.append("and his.mtr_config_id=con.mtr_config_id ");
		fetchMeterDetailsQuery.append("and sp.sp_id=his.sp_id ");
		fetchMeterDetailsQuery.append("and sp.sp_id=:servicePoint_Id ");
		PreparedStatement preparedStatement = createPreparedStatement(
				fetchMeterDetailsQuery.toString());
		try {
			preparedStatement.bindId("servicePoint_Id", (StringId) servicePoint_Id);
			SQLResultRow row = preparedStatement.firstRow();
			if (notNull((Object) row)) {
				currentMeterConfigurationId = new MeterConfiguration_Id(
						row.get("MTR_CONFIG_ID").toString());

				fetchMeterDetailsMap = new WeakHashMap<String, Object>();

				fetchMeterDetailsMap.put(SbmConstants.CurrentMeterConfigId,
						currentMeterConfigurationId);
				fetchMeterDetailsMap.put("mtr_id", row.get("MTR_ID").toString());
				fetchMeterDetailsMap.put("badge_nbr", row.get("BADGE_NBR").toString());
				fetchMeterDetailsMap.put("serial_nbr", row.get("SERIAL_NBR").toString());
				fetchMeterDetailsMap.put("mtr_status_flg",
						row.get("MTR_STATUS_FLG").toString());
				fetchMeterDetailsMap.put("mtr_type_cd", row.get("MTR_TYPE_CD").toString());
				fetchMeterDetailsMap.put("sp_mtr_hist_id",
						row.get("SP_MTR_HIST_ID").toString());
				fetchMeterDetailsMap.put("install_const",
						row.get("INSTALL_CONST").toString());
				fetchMeterDetailsMap.put("mfgcd", row.get("MFG_CD").toString());
				fetchMeterDetailsMap.put("modelcd", row.get("MODEL_CD").toString());
			}
		} catch (Exception catchException) {
			logger.error("Exception from fetchMeterDetails() Function: "
					+ catchException.getLocalizedMessage());
		} finally {
			if (notNull((Object) preparedStatement)) {
				preparedStatement.close();
			}
		}
		return fetchMeterDetailsMap;
	}

	/**
	 * Calls business service CMPREVMTRRD with the account and configuration ids and wraps the
	 * returned mrId in a MeterRead_Id as it is, so callers test whether the id resolves to an
	 * entity.
	 */
	public MeterRead_Id fetchPrevMRId(Account_Id acctId, MeterConfiguration_Id mtrConfigId) {
		Document result;
		Document request = DocumentHelper.createDocument();
		Element root1 = request.addElement("CMPREVMTRRD");
		root1.addElement("acctId").addText(acctId.getIdValue().trim());
		root1.addElement("mtrConfId").addText(mtrConfigId.getIdValue().trim());
		result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();
		String mrId = rootResult.elementText("mrId");
		logger.info("Previous MR Id :" + mrId);
		return new MeterRead_Id(mrId);
	}

	/**
	 * Adds up total amounts of frozen transactions on the listed SAs, which must be the quoted
	 * comma-joined ids from fetchServiceAgreements, and returns the absolute value of the total as
	 * text. Blank input or a failing query gives "0".
	 */
	public String fetchArrearsSaWise(String saIDs) {
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;

		fetchQuery.append(
				"Select ft.BILL_ID billid,ft.TOT_AMT totAmt,ft.FT_TYPE_FLG ftTypeFlg from cisadm.ci_ft ft   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(saIDs);
		fetchQuery.append(" ) and freeze_sw='Y' ");
		BigDecimal totAmount = BigDecimal.ZERO;
		try {
			if (notBlank(saIDs) && notNull(saIDs)) {
				preparedStatement = createPreparedStatement(fetchQuery.toString());
				Iterator<SQLResultRow> it = preparedStatement.list().iterator();
				while (it.hasNext()) {
					SQLResultRow node = it.next();
					String totalAmt = node.get("TOTAMT").toString().trim();
					String ftTypeFlg = node.get("FTTYPEFLG").toString().trim();
					// Billed amounts always count; unbilled ones only when they are not adjustments
					if ((!StringUtilities.isBlankOrNull(node.get("BILLID").toString())
							&& !StringUtilities.isEmptyOrNull(node.get("BILLID").toString()))) {
						totAmount = totAmount.add(new BigDecimal(totalAmt));
					} else if (!ftTypeFlg.equalsIgnoreCase("AD")
							&& !ftTypeFlg.equalsIgnoreCase("AX")) {
						totAmount = totAmount.add(new BigDecimal(totalAmt));
					}
				}
			}
		} catch (Exception e) {
			logger.error(
					"Exception from fetchArrearsSaWise() Function: " + e.getLocalizedMessage() + "++++ For saIDs: " + saIDs);
		}

		finally {

			if (notNull(preparedStatement)) {
				preparedStatement.close();

			}

		}
		// Rows of +100 billed, -30 unbilled AD and -150 unbilled PS give -50, returned as 50.
		return totAmount.abs().toString();
	}

	/**
	 * For each register of the configuration with unit KWH, KVAH, KVA or KW, collects a Y flag,
	 * the register id, its constant, and its digits as left.right text; a later register of the
	 * same unit overwrites an earlier one. Errors are logged, and the map is returned as far as it
	 * was filled.
	 */
	public WeakHashMap<String, Object> fetchRegistersInformation(MeterConfiguration_Id mtrConfigId) {
		logger.info("*** fetchRegistersInformation(" + mtrConfigId + ")");
		WeakHashMap<String, Object> registersInformationMap = new WeakHashMap<String, Object>();
		try {
			Boolean registerKVAH = Boolean.valueOf(false);
			Boolean registerKWH = Boolean.valueOf(false);

			for (Iterator<Register> registerIterator = (mtrConfigId
					.getEntity()).getRegisters().iterator(); registerIterator.hasNext();) {
				Register meterRegister = registerIterator.next();

				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim()
						.equals(SbmConstants.uomKWH)) {
					registersInformationMap.put("RKWH", "Y");
					registersInformationMap.put(SbmConstants.KWHRegId,
							meterRegister.getId());
					registersInformationMap.put("KWH_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RKWH_digits",
							(
									meterRegister.getNumberOfDigitsLeft().toString() + ".")
									+ meterRegister.getNumberOfDigitsRight().toString());
					registerKWH = Boolean.valueOf(true);
				}

				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim()
						.equals(SbmConstants.uomKVAH)) {
					registersInformationMap.put("RKVAH", "Y");
					registersInformationMap.put(SbmConstants.KVAHRegId,
							meterRegister.getId());
					registersInformationMap.put("KVAH_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RKVAH_digits",
							(
									meterRegister.getNumberOfDigitsLeft().toString() + ".")
									+ meterRegister.getNumberOfDigitsRight().toString());
					registerKVAH = Boolean.valueOf(true);
				}

				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim()
						.equals(SbmConstants.uomKVA)) {
					registersInformationMap.put("RVA", "Y");
					registersInformationMap.put(SbmConstants.KVARegId,
							meterRegister.getId());
					registersInformationMap.put("KVA_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RVA_digits",
							(
									meterRegister.getNumberOfDigitsLeft().toString() + ".")
									+ meterRegister.getNumberOfDigitsRight().toString());
				}
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim()
						.equals(SbmConstants.uomKW)) {
					registersInformationMap.put("RKW", "Y");
					registersInformationMap.put(SbmConstants.KWRegId, meterRegister.getId());
					registersInformationMap.put("KW_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RKW_digits",
							(
									meterRegister.getNumberOfDigitsLeft().toString() + ".")
									+ meterRegister.getNumberOfDigitsRight().toString());
				}

			}
			// register_constant_final is the KVAH constant when a KVAH register exists, else the
			// KWH constant; with neither, the key is absent and read keeps MF at "0".
			if (registerKVAH.booleanValue()) {
				registersInformationMap.put("unit_of_measure", SbmConstants.uomKVAH);
				registersInformationMap.put("register_constant_final",
						registersInformationMap.get("KVAH_reg_constant"));
			} else if (registerKWH.booleanValue()) {
				registersInformationMap.put("unit_of_measure", SbmConstants.uomKWH);
				registersInformationMap.put("register_constant_final",
						registersInformationMap.get("KWH_reg_constant"));
			}
		} catch (Exception catchException) {
			logger.error("Exception from fetchRegistersInformation() Function for mtr_config_id: " + mtrConfigId
					+ " is " + catchException.getLocalizedMessage());
		}

		return registersInformationMap;
	}

	/**
	 * Truncates each parsed constant to an integer before multiplying, so 2.5 and 4 give 8, and
	 * any product below 1 becomes "1": 0.5 and 4 give 0, then 1. A parse failure is logged and the
	 * empty string is returned.
	 */
	public String calculateMF(String installConstantSpMtrHist, String registerConstant) {
		String mfgMF = "";
		int mf;
		try {
			logger.info("**** calculateMF(" + installConstantSpMtrHist + "," + registerConstant + ")");
			mf = (int) Double.parseDouble(installConstantSpMtrHist)
					* (int) Double.parseDouble(registerConstant);
			if (mf < 1) {
				mfgMF = "1";
			} else {
				mfgMF = new StringBuilder(String.valueOf(mf)).toString();
			}
		} catch (Exception e) {
			logger.error("Error from calculateMF Function ");
		}
		return mfgMF;
	}

	/**
	 * Writes the ACD review amount and type for the bill into root. When the review function's
	 * first row has exception flag N, they come from ACD_TYPE and ADJ_AMT; otherwise the amount is
	 * zero and the type null.
	 */
	public void getAcdReviewAmtAndType(Bill_Id billId, DataElement root) {
		logger.info("*** getAcdReviewAmtAndType");
		PreparedStatement preparedStatement = null;
		String acdType = null;
		BigDecimal adjAmt = BigDecimal.ZERO;
		String excFlg;
		SQLResultRow row = null;
		StringBuffer query = new StringBuffer();

		query.append(
				"SELECT EXCP_FLG, EXCP_MSG, OPT_VAL1 AS ACD_TYPE, OPT_VAL2 AS ADJ_AMT, OPT_VAL3 AS ACCT_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_ACD_REVIEW_F(:billId))");

		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindId("billId", billId);
		preparedStatement.execute();
		row = preparedStatement.firstRow();
		if (!isNull(row)) {
			excFlg = row.getString("EXCP_FLG");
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

	/**
	 * Returns the non-energy charges that the function reports for the account when its exception
	 * flag is N, using zero for a null value. It returns zero when there is no row, the flag
	 * differs, or the id is null.
	 */
	public BigDecimal getNEcharge(Account_Id acct_id) {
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
			if (notNull(row)
					&& notNull(row.getString("EXCP_FLG"))
					&& ("N".equalsIgnoreCase(row.getString("EXCP_FLG").trim()))) {
				neChrg = row.get("NON_ENERGY_CHARGES") == null ? "0"
						: row.get("NON_ENERGY_CHARGES").toString();
				amnt = new BigDecimal(neChrg);
			}
		}
		logger.info(" *** getNEcharge = " + amnt);
		return amnt;
	}

	/**
	 * Returns the premise's effective value of the characteristic type, read from the ad hoc,
	 * predefined or foreign key field according to the type's kind and trimmed; it is an empty
	 * string when the premise has no effective value.
	 */
	public String getPremiseCharVal(CharacteristicType characteristicType, Premise_Id premise_Id) {
		logger.info( "******getPremiseCharVal****"  );
		PremiseCharacteristic premiseCharacteristic = (PremiseCharacteristic)(premise_Id.getEntity()).getEffectiveCharacteristic(characteristicType);
		logger.info( "******getPremiseCharVal 1****" + premiseCharacteristic);
		String charType = null;
		String charValue = "";
		if (notNull(premiseCharacteristic)) {
			charType = premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = premiseCharacteristic.getAdhocCharacteristicValue().trim();
					logger.info( "******charValue 1****" + charValue);
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = premiseCharacteristic.getCharacteristicValue().trim();
					logger.info( "******charValue 2****" + charValue);
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
					logger.info( "******charValue 3****" + charValue);
				}
			}
		}
		return charValue;
	}
}
