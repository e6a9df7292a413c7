/*
 * Finds the account's single agreement of service type E with one of the listed statuses, then
 * that agreement's service point with no stop date, then the meter reads on that point's meters
 * from the current calendar month. The account id comes from the ACCT_ID header, and the read ids
 * and read times fill MR_LIST under root. The steps run in a fixed order: agreement, then service
 * point, then SQL, then one entity load per row.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmGetMeterReads extends CmGetMeterReads_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmGetMeterReads.class);
	CCBUtils ccbUtils = new CCBUtils();
	String saIdMain = null;
	DataElement root = new DataElement();
	ServicePoint_Id spId = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// The list is attached to root before any check, so every return path yields root with an
		// MR_LIST, possibly empty.
		ItemList<DataElement> mrIdList = root.newList(CmGetMeterReads_Gen.STRUCTURE.list_MR_LIST.name);
		
		String acctId=getInputHeader().get(CmGetMeterReads_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		
			Account_Id accId=new Account_Id(acctId.toString());
			String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
			List<String> saIdList = ccbUtils.getSAIdList(accId.getEntity(), queryCondition);
			// Zero or several matching agreements raise the same message; only exactly one sets
			// saIdMain.
			if (saIdList.size() != 1) {
				addError(MessageRepository.noOfSA());
			} else if (saIdList.size() == 1) {
				Iterator<String> saStringItr = saIdList.iterator();
				if (saStringItr.hasNext()) {
					saIdMain = saStringItr.next();
				}
			}
		
		List<SQLResultRow> sqlRowList = null;
		ServiceAgreement_Id saId = new ServiceAgreement_Id(saIdMain);
		Iterator<ServiceAgreementServicePoint> saSpItr=saId.getEntity().getServicePoints().iterator();
        DataElement mrElement=null;
        // Use the service point that is still active (no stop date)
        while(saSpItr.hasNext()){
        	ServiceAgreementServicePoint saSpNode =saSpItr.next();
            if(isNull(saSpNode.getStopDateTime())){
        		spId=saSpNode.getServicePoint().getId();
        		break;
        	}
        }
        // With no service point lacking a stop date, no query runs and root is returned with an
        // empty list.
        if (isNull(spId)) {
        	return root;
        }
		
		
		// Month and year come from the system date, so only reads from the current calendar month
		// and year match; an abbreviation such as Mar becomes MAR and is compared with the
		// uppercase MON form of read_dttm.
		String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
		int year = getSystemDateTime().getYear();
		StringBuilder query = new StringBuilder();

		query.append("SELECT DISTINCT a.mr_id FROM ci_mr a,ci_mr_rem b,ci_reg_read c ");
		query.append("WHERE a.mtr_config_id IN ");
		// Any configuration listed for the point in ci_sp_mtr_hist qualifies.
		query.append("(SELECT mtr_config_id FROM ci_sp_mtr_hist WHERE sp_id = :spId)");
		query.append("AND TO_CHAR(a.read_dttm,'MON') = '" + month + "'");
		query.append("AND TO_CHAR(a.read_dttm,'YYYY') = '" + year + "'");
		query.append("AND a.mr_id = b.mr_id ");
		query.append("AND a.mr_id = c.mr_id ");
		query.append("AND c.read_type_flg = '60' ");
		// A read is dropped if any of its remarks is ADF or RDF, even when another of its remarks
		// is OK or BR.
		query.append("and b.mr_id not in (select mr_id from ci_mr_rem c where c.reader_rem_cd = 'ADF' or c.reader_rem_cd = 'RDF') ");
		query.append("and b.reader_rem_cd IN ('OK','BR')");
		query.append("  AND USE_ON_BILL_SW='Y'");

		PreparedStatement getMrIdList = createPreparedStatement(query.toString());

		// Only spId is bound; month and year are already in the SQL text.
		getMrIdList.bindString("spId", spId.getIdValue().trim(), "SP_ID");

		sqlRowList = getMrIdList.list();
		getMrIdList.close();

		Iterator<SQLResultRow> ittr = sqlRowList.iterator();

		while (ittr.hasNext()) {

			logger.info("***---Fetching Mr Ids ---***");

			// READ_DTTM is not selected in SQL, so each distinct MR_ID costs one extra MeterRead
			// entity load to get its read time.
			mrElement = mrIdList.newDataElement();
			SQLResultRow row = ittr.next();
			String mrId = row.get("MR_ID").toString();
			mrElement.put(CmGetMeterReads_Gen.STRUCTURE.list_MR_LIST.MR_ID, mrId);
			mrElement.put(CmGetMeterReads_Gen.STRUCTURE.list_MR_LIST.READ_DTTM,
					new MeterRead_Id(mrId).getEntity().getReadDateTime());
		}
		return root;

	}
}
