/*
 * Determines whether any frozen electric bill segment on an account's completed, non-off-cycle
 * bills ends on a register read of the meter configuration currently installed at the account's
 * CM_OPAC-flagged service point, and returns S or F in CHAR_FLD1. read first calls
 * getMeterConfigId, which fills the mtrConfigId field. It then scans bill segments, newest end
 * date first, and compares each segment's register-read meter configuration with that id.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmOpenConsumerBillRevValidations extends CmOpenConsumerBillRevValidations_Gen {

	private static final Logger	logger	= LoggerFactory.getLogger(CmOpenConsumerBillRevValidations.class);
	DataElement					root	= new DataElement();
	/**
	 * Outcome of the scan; it is set to false before the loop and set true only on a match, and it
	 * then maps to the S or F flag.
	 */
	Boolean						status	= true;
	CCBUtils					ccbUtils	= new CCBUtils();
	String						saIdMain	= null;
	/**
	 * Current meter configuration found by getMeterConfigId; read compares against it, and a null
	 * value makes every comparison fail.
	 */
	MeterConfiguration_Id		mtrConfigId	= null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("***--- Into Read Method***");
		String accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(new StringBuilder("fetched input---").append(accounttId).toString());

		Account_Id acct_id = new Account_Id(accounttId);
		logger.info(new StringBuilder("***---Acct id fetched***---").append(acct_id).toString());

		mtrConfigId = getMeterConfigId(acct_id);
		BillSegment latestBillSeg = null;
		// Bills must be completed ('C') and have a blank offCycleBillGeneratorId, which excludes
		// bills produced by an off-cycle bill generator; segments are ordered by end date, newest
		// first.
		Query<QueryResultRow> caseQuery = createQuery(
				" from BillSegment bseg , Bill bill where bseg.billId=bill.id  and bill.account=:acctId and bill.offCycleBillGeneratorId=' ' and bill.billStatus='C' ");
		caseQuery.bindId("acctId", acct_id);
		caseQuery.addResult("endDate", "bseg.endDate");
		caseQuery.addResult("billSeg", "bseg");
		caseQuery.orderBy("endDate", -1);

		List<QueryResultRow> bsegIdResultRows = caseQuery.list();

		// An empty list still passes this check, but the loop then does nothing, so the flag ends
		// as F.
		if (notNull(bsegIdResultRows)) {
			status = false;
			// stops at the first bill segment whose register read matches the meter configuration
			billSegLoop: for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
				logger.info(new StringBuilder("fectched bseg id is ").append(latestBillSeg).toString());
				ServiceAgreement sa = latestBillSeg.getServiceAgreement();
				ServiceAgreementType satype = sa.getServiceAgreementType();
				logger.info(new StringBuilder("fecthed sa type is ").append(satype).toString());
				// Only frozen segments of electric (service type E) agreements are examined; other
				// segments leave status false and the scan moves on.
				if (satype.getServiceType().getId().getIdValue().trim().equals("E") && latestBillSeg.getBillSegmentStatus().isFrozen()) {

					Iterator<BillSegmentRegisterRead> bsegMtrItr = latestBillSeg.getRegisterReads().iterator();
					while (bsegMtrItr.hasNext()) {
						BillSegmentRegisterRead bsegMtrNode = bsegMtrItr.next();
						RegisterRead regRead = bsegMtrNode.getEndRegisterReadingId().getEntity();
						// A mismatch only sets status false and moves to the next register read,
						// so one matching read anywhere in the scan is enough for S.
						if (notNull(mtrConfigId) && regRead.getMeterRead().getMeterConfiguration().getId().getIdValue().equalsIgnoreCase(mtrConfigId.getIdValue().trim())) {
							logger.info(new StringBuilder("same meter configid found").append(mtrConfigId.getIdValue().trim()).toString());
							status = true;
							break billSegLoop;
						}

						else {
							logger.info("---Meter configuration not matched---");
							status = false;
						}

					}

				}

				else {
					status = false;
				}
			}

		}
		else {
			status = false;
		}

		// S means a matching segment was found; F covers no bills, no meter configuration or no
		// match.
		String flag;
		if (status == true) {
			flag = "S";
		} else {
			flag = "F";
		}
		root.put(STRUCTURE.CHAR_FLD1, flag);

		return root;
	}

	/**
	 * Looks on the account's electric agreements for a service point that is not abolished and has
	 * CM_OPAC equal to Y (case-insensitive), then returns the configuration of the meter currently
	 * installed there. servicePoint_Id is only assigned on a Y, so when several agreements have
	 * one, the last agreement processed wins.
	 */
	private MeterConfiguration_Id getMeterConfigId(Account_Id acct) {
		ServicePoint_Id servicePoint_Id = null;
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) acct.getEntity());
		for (ServiceAgreement sa : saQry.list()) {
			if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E") && notNull(sa)) {
				Iterator spiter = sa.getServicePoints().asSet().iterator();
				// only the first active service point with a CM_OPAC value is checked per SA
				while (spiter.hasNext()) {
					ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
					if (sasp.getServicePoint().getServicePointStatus().isAbolished() || StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(
							sasp.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity()))) {
						continue;
					}
					String charVal = ccbUtils.retrieveServicePointCharaValues(sasp.getServicePoint(),
							new CharacteristicType_Id("CM_OPAC").getEntity());

					// If the first eligible point's value is not Y, the search for that agreement
					// still ends here.
					if (charVal.equalsIgnoreCase("Y")) {
						servicePoint_Id = sasp.getServicePoint().getId();
					}
					break;
				}
			}

		}

		logger.info(new StringBuilder("sp id >>>>>>>>>>>").append(servicePoint_Id).toString());

		logger.info("Getting meter config id and type from sp id >>>>>>>>>>>");

		logger.info(new StringBuilder("sp id >>>>>>>>>>>").append(servicePoint_Id).toString());

		logger.info("Getting meter config id and type from sp id >>>>>>>>>>>");

		// A meter history row with no removal date is the meter still installed, and the
		// configuration id of the first row returned is taken.
		Query mtrQuery = createQuery(
				"from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
		mtrQuery.bindId("servicePoint_Id", servicePoint_Id);
		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");
		// With no row, the field is returned unchanged, which is null on a fresh instance, so read
		// then reports F.
		if (mtrQuery.listSize() > 0) {
			QueryResultRow queryResultRow = (QueryResultRow) mtrQuery.firstRow();
			mtrConfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");
			logger.info(new StringBuilder("Meter Config Id >>>>>>>>>> ").append(mtrConfigId.getIdValue()).toString());
		}
		return mtrConfigId;
	}

}
