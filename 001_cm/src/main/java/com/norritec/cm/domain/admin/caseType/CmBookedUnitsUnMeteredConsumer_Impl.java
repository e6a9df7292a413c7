/*
 * Posts booked units as bill characteristic CM_BUNIT after a regular bill completes, when the
 * account's service point has sub type flag U. invoke reads CMSTCD and PUROFSUP values from the
 * account's utility SA via CCBUtils. It then finds a non-abolished service point on the account's
 * service-type E agreements and checks that point's type. getValueFc supplies a per-supply-type
 * option value, getMonth the FC quantity of a chosen bill segment and getSanctionLoad the SA's
 * contract load in KW, and setBillCharValue writes the product. Intermediate values live in
 * instance fields that invoke fills in order.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Algorithm to get Booked Units for UnMetered Consumer
 */
public class CmBookedUnitsUnMeteredConsumer_Impl extends CmBookedUnitsUnMeteredConsumer_Gen implements CustomerClassPostBillCompletionAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmBookedUnitsUnMeteredConsumer_Impl.class);
	/**
	 * Set by setBill; invoke and setBillCharValue read it, so setBill must come first.
	 */
	Bill bill = null;
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Holds the last non-abolished service point met in invoke's loop; if none is found it keeps
	 * the value it already had, null on a new instance.
	 */
	ServicePoint_Id spId;
	String supplytypecode = "";
	String purposeSupply = "";
	String category = "";
	ServiceAgreement utilitySA = null;
	String charVal = "";

	public void setBill(Bill bill) {
		this.bill = bill;
	}

	public void invoke() {
		logger.info("*****Inside invoke method**********");
		Account account = bill.getAccount();
		logger.info("***Fetched account ********** " + account);
		// Only bills with a blank off-cycle generator id go on; off-cycle bills post nothing.
		if (StringUtilities.isEmptyOrNull(bill.getOffCycleBillGeneratorId().trim())) {
			utilitySA = ccbUtils.getUtilitySA(account.getId());
			supplytypecode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, new CharacteristicType_Id("CMSTCD").getEntity());
			category = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, new CharacteristicType_Id("PUROFSUP").getEntity());
			Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
			saQry.bindEntity("acct", account);
			// Every agreement of the account is scanned; for service type E, each of its service
			// points that is not abolished overwrites spId, so the last one met wins.
			for (ServiceAgreement sa : saQry.list()) {
				if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {
					if (notNull(sa)) {
						// fetch Service point
						Iterator spiter = sa.getServicePoints().asSet().iterator();
						ServiceAgreementServicePoint sasp;
						while (spiter.hasNext()) {
							sasp = (ServiceAgreementServicePoint) spiter.next();
							if (!sasp.getServicePoint().getServicePointStatus().isAbolished()) {
								spId = sasp.getServicePoint().getId();
							}
						}
					}
				}
			}
			logger.info("fetched spId******" + spId);
			// Joins the service point to its type to read SP_SUBTYPE_FLG; with no row, nothing is
			// posted.
			PreparedStatement preparedstatement = createPreparedStatement("select sp_subtype_flg from ci_sp a, ci_sp_type b where b.sp_type_cd = a.sp_type_cd and a.sp_id=:spId ");
			preparedstatement.bindId("spId", spId);
			SQLResultRow row = preparedstatement.firstRow();
			if (notNull(row)) {
				String spSubTypeFlg = row.getString("SP_SUBTYPE_FLG").trim();
				logger.info("spSubTypeFlg*********" + spSubTypeFlg);
				if (spSubTypeFlg.equalsIgnoreCase("U")) {
					logger.info("When spSubTypeFlg is U************");
					charVal = getValueFc(supplytypecode);
					// An empty option value, including the case of no BOOKEDUNIT row for the
					// supply type code, ends the run without posting.
					if (!StringUtilities.isEmptyOrNull(charVal)) {
						BigDecimal monthValue = getMonth(bill);
						// A null FC quantity from getMonth likewise stops the run without posting.
						if (!notNull(monthValue)) {
							return;
						}
						// For LMV10, LMV7 and LMV8, booked units are the option value times the FC
						// quantity, e.g. 50 × 2 = 100.00. The product is rounded half up to two
						// decimals.
						if (("LMV10".equalsIgnoreCase(category)) || ("LMV7".equalsIgnoreCase(category)) || ("LMV8".equalsIgnoreCase(category)) ) {
							BigDecimal billCharValue = new BigDecimal(charVal).multiply(monthValue).setScale(2, BigDecimal.ROUND_HALF_UP);
							setBillCharValue("CM_BUNIT", billCharValue.toString());
							logger.info("When spSubTypeFlg is U and catgory s lmv10, posted bill char************");
						} else {
							// other categories scale the rounded units by the sanctioned load
							BigDecimal billCharValue = new BigDecimal(charVal).multiply(monthValue).setScale(0, 0);
							// Rounding mode 0 rounds up away from zero before the load is applied.
							// For example, option 1.25 times quantity 10 gives 12.50, which is
							// rounded up to 13; with a sanction load of 5.00 that posts 65.00.
							billCharValue = billCharValue.multiply(getSanctionLoad(utilitySA.getId().getIdValue()));
							setBillCharValue("CM_BUNIT", billCharValue.toString());
							logger.info("When spSubTypeFlg is U and catgory s lmv10, posted bill char************");
						}
					}
				} else {
					logger.info("When spSubTypeFlg is not U************");
				}
			}
		}
	}

	/**
	 * Creates a characteristic on this bill keyed by the named type, the bill id and sequence 10.
	 * The value goes into the ad hoc, predefined or foreign-key field according to the type's
	 * kind. If the type entity is null nothing is written; any exception is printed and not
	 * rethrown, so invoke carries on.
	 */
	private void setBillCharValue(String charElement, String charValue) {
		CharacteristicType characteristicType = new CharacteristicType_Id(charElement).getEntity();
		try {
			if (notNull(characteristicType)) {
				BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(characteristicType.getId(), bill.getId(), BigInteger.TEN);
				BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
				bllCharDto.setId(bllCharId);
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					bllCharDto.setAdhocCharacteristicValue(charValue);
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					bllCharDto.setCharacteristicValue(charValue);
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					bllCharDto.setCharacteristicValueForeignKey1(charValue);
				}
				bllCharDto.newEntity();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Reads the BOOKEDUNIT workflow option whose external option type equals the supply type code;
	 * returns an empty string when no row exists.
	 */
	private String getValueFc(String stCode) {
		String value = "";
		PreparedStatement preparedstatement1 = createPreparedStatement("select wfm_opt_val from ci_wfm_opt where wfm_name ='BOOKEDUNIT' and ext_opt_type=:smtcd");
		preparedstatement1.bindString("smtcd", stCode, "EXT_OPT_TYPE");
		SQLResultRow row1 = preparedstatement1.firstRow();
		if (notNull(row1)) {
			value = row1.getString("WFM_OPT_VAL");
		}
		logger.info("****value*****" + value);
		return value;
	}

	/**
	 * Despite its name, returns the billed quantity for SQI FC on one segment of the bill, or null
	 * when the bill has no segments or that segment has no FC row. The query also requires the
	 * bill's off-cycle generator id to be blank.
	 */
	private BigDecimal getMonth(Bill bill) {
		BigDecimal value = null;
		BillSegment latestBillSeg = null;
		Query<QueryResultRow> caseQuery = createQuery(" from BillSegment bseg , Bill bill where bseg.billId=bill.id  and bill.id=:billId and bill.offCycleBillGeneratorId=' ' ");
		caseQuery.bindId("billId", bill.getId());
		caseQuery.addResult("endDate", "bseg.endDate");
		caseQuery.addResult("billSeg", "bseg");
		// latest end date first
		caseQuery.orderBy("endDate", -1);
		List<QueryResultRow> bsegIdResultRows = caseQuery.list();
		if(notNull(bsegIdResultRows) ) {
			// Segments arrive with the newest end date first, and the loop stops at the first
			// frozen segment on a service-type E agreement. If none qualifies, latestBillSeg is
			// left at the last row read, the one with the earliest end date.
			for(QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
				logger.info("fectched bseg id is "+latestBillSeg);
				ServiceAgreement sa = latestBillSeg.getServiceAgreement();
				ServiceAgreementType satype = sa.getServiceAgreementType();
				logger.info("fecthed sa type is "+satype);
				if(satype.getServiceType().getId().getIdValue().trim().equals("E") && latestBillSeg.getBillSegmentStatus().isFrozen()) {
					logger.info("**** VALID");
					break;
				}
			}
			logger.info("fectched bseg id is "+latestBillSeg);
		}
		if (!notNull(latestBillSeg)) {
			return value;
		}
		PreparedStatement preparedstatement1 = createPreparedStatement("select BILL_SQ from CI_BSEG_SQ where SQI_CD = 'FC' and BSEG_ID=:bsegId");
		// The segment id is bound as a trimmed string.
		preparedstatement1.bindString("bsegId", latestBillSeg.getId().getIdValue().trim(), "BSEG_ID");
		SQLResultRow row1 = preparedstatement1.firstRow();
		if (notNull(row1)) {
			value = row1.getBigDecimal("BILL_SQ");
		}
		logger.info("****value*****" + value);
		return value;
	}


	/**
	 * Sums the SA's contract quantities after converting each to KW, counting only positive
	 * results and rounding the running total to two decimals after each addition. Example: SANCKVA
	 * 10 gives 9.0 and SANCBHP 2 gives 1.4914, so the total goes from 9.00 to 10.49. An SA with no
	 * rows gives zero.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery=" SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		preparedStatement=createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList=preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
			}

		}			
		logger.info("Sanction Load is >>>>>  "+load);
		return load;
	}

	/**
	 * This method will convert given UOM into KW
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		// Codes other than SANCKVA, SANCBHP and SANCKW fall through to zero, which getSanctionLoad
		// then leaves out of the total.
		BigDecimal amontPerKW = BigDecimal.ZERO;
		if (uom.equalsIgnoreCase("SANCKVA")) {
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		} else if (uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		} else if (uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}
		return amontPerKW;
	}
}
