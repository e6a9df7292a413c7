/*
 * Answers single page queries chosen by the ACTION header. It checks that a premise or access
 * group code exists, looks up a person record by id, completes a field activity, calls
 * activateOrTerminate on an account's agreements that are not active, or finds the meter read
 * cycle and route for a book number. read is the only entry point. Each branch reads its own
 * header fields and fills the returned data element. An unknown action, or a lookup that finds
 * nothing, gives back an empty element.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmNCLmv10InfoAndFieldCompletion extends CmNCLmv10InfoAndFieldCompletion_Gen {
	
	private final static Logger logger = LoggerFactory
			.getLogger(CmNCLmv10InfoAndFieldCompletion.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.cm.domain.newConnection.CmNCLmv10InfoAndFieldCompletion_Gen
	 * #read(com.norritec.base.api.service.PageHeader)
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info(" IN CmNCLmv10InfoAndFieldCompletion START");
		DataElement rootDataElement = new DataElement();
		// Matching ignores case. A null ACTION matches no branch, so the element comes back empty.
		String action1 = getInputHeader().get(STRUCTURE.HEADER.ACTION);
		if("sdo".equalsIgnoreCase(action1))
		{
			String prem = getInputHeader().get(STRUCTURE.HEADER.SDO_CODE);
			// The header value is used as a premise id. VALID_SDO and the code are returned only
			// when that premise exists.
			Premise_Id premise_Id = new Premise_Id(prem);
			Premise prerecord = premise_Id.getEntity();
			if (notNull(prerecord)) 
			{
				logger.info("For SDO In CmNCLmv10InfoAndFieldCompletion A "
						+ "Valid sdo "+prem);
			
			    rootDataElement.put(STRUCTURE.SDO_CODE, prem);
			    rootDataElement.put(STRUCTURE.ACTION, "VALID_SDO");
			}
		}
		else if("bookInfo".equalsIgnoreCase(action1))
		{
			String book_No = getInputHeader().get(STRUCTURE.HEADER.BOOK_NO);
			logger.info("For bookInfo In CmNCLmv10InfoAndFieldCompletion  bookInfo "
					+ book_No);
			// The book number is used as an access group id. Only an existing group yields
			// VALID_BOOK and the number.
			AccessGroup_Id gpid= new AccessGroup_Id(book_No);
			AccessGroup rec = gpid.getEntity();
			if (notNull(rec)) 
			{
				logger.info("For bookInfo In CmNCLmv10InfoAndFieldCompletion VALID bookInfo "
						+ book_No);
				rootDataElement.put(STRUCTURE.BOOK_NO, book_No);
				rootDataElement.put(STRUCTURE.ACTION, "VALID_BOOK");
			}
			
		}
		else if("sapInfo".equalsIgnoreCase(action1))
		{
			
				String sapid = getInputHeader().get(STRUCTURE.HEADER.ELEM_NAME);
				logger.info(" Fetching SAP Information "
						+ "sapId "+sapid);
				
				String qq=" SELECT NAME, COMPANY_NAME," +
						" DESIGNATION,FATHER_NAME,EMAIL,MOBILE_NUMBER," +
						"ADDRESS,EMPLOYEE_CATEGORY  FROM  CM_DEPT_SAPID" +
						"  WHERE SAP_ID =:sapid ";
				// The id is bound as a parameter, not joined into the SQL text. Only the first row
				// returned is used.
				PreparedStatement pr = createPreparedStatement(qq);
				pr.bindString("sapid", sapid, "SAP_ID");
				SQLResultRow rec=pr.firstRow();
				if(notNull(rec))
				{
					// Joins four columns with commas: name A, company B, designation C and
					// category D give "A,B,C,D".
					rootDataElement.put(STRUCTURE.CUSTOMER_NAME, rec.getString("NAME")
							+","+rec.getString("COMPANY_NAME")
							+","+rec.getString("DESIGNATION")
							+","+rec.getString("EMPLOYEE_CATEGORY"));
					
					rootDataElement.put(STRUCTURE.ACTION, "VALID_SAP");
					
					rootDataElement.put(STRUCTURE.CM_FATHER_NAME,
							rec.getString("FATHER_NAME"));
					
					rootDataElement.put(STRUCTURE.EMAILID,
							rec.getString("EMAIL"));
					
					rootDataElement.put(STRUCTURE.MOB_NUM,
							rec.getString("MOBILE_NUMBER"));
					
					rootDataElement.put(STRUCTURE.ADDRESS,
							rec.getString("ADDRESS"));
					}
		}
		else if("faComp".equalsIgnoreCase(action1))
		{
			logger.info("in FA Completion CmNCLmv10InfoAndFieldCompletion :: START ");
			String faId = getInputHeader().get(STRUCTURE.HEADER.FA_ID);
			logger.info("in FA Completion CmNCLmv10InfoAndFieldCompletion :: faId "+faId);
			// Completes the activity it loads. The reply ACTION is then set to the fixed text "FA
			// COMPELETION DONE" whatever status results.
			FieldActivity_Id fid = new FieldActivity_Id(faId);
			FieldActivity fa = fid.getEntity();
			fa.complete();
			logger.info("in FA Completion CmNCLmv10InfoAndFieldCompletion :: faId complete "+faId+" status"+fa.getFieldActivityStatus());
			logger.info("in FA Completion CmNCLmv10InfoAndFieldCompletion :: END ");
			rootDataElement.put(STRUCTURE.ACTION, "FA COMPELETION DONE");
		}
		else if("activateSa".equalsIgnoreCase(action1))
		{
			logger.info("in activateSa CmNCLmv10InfoAndFieldCompletion :: START ");
			// Selects the account's service agreements whose status flag is '10', binding the
			// ACCT_ID header as an account id.
			String sa_sql = " select SA_ID from CI_SA where ACCT_ID =:acctid  AND SA_STATUS_FLG = '10' ";
			PreparedStatement prs = createPreparedStatement(sa_sql);
			String acct_Id =  getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
			Date dt = getInputHeader().get(STRUCTURE.HEADER.OD_ARS_DT);
			prs.bindId("acctid", new Account_Id(acct_Id));
			List<SQLResultRow> recLists = prs.list();
			for(SQLResultRow rec :recLists)
			{
				// Agreements already active are skipped. Each other one gets activateOrTerminate
				// with the OD_ARS_DT date. This branch writes nothing to the reply.
				if(!new ServiceAgreement_Id(rec.getString("SA_ID")).getEntity().getStatus().isActive())
				{
					logger.info("in activateSa CmNCLmv10InfoAndFieldCompletion :: SA  "+rec.getString("SA_ID")+" dt "+dt +" status "+new ServiceAgreement_Id(rec.getString("SA_ID")).getEntity().getStatus());
					new ServiceAgreement_Id(rec.getString("SA_ID")).getEntity().activateOrTerminate(dt);
				}
			}
			logger.info("in activateSa CmNCLmv10InfoAndFieldCompletion :: END ");
		}
                else if("meteredCyc".equalsIgnoreCase(action1))
		{
                   logger.info(" In meteredCyc CmNCLmv10InfoAndFieldCompletion START  ");     
                   // distinct drops repeated cycle and route pairs for the book, limited to the
                   // four listed cycle codes. Only the first row is used, so if the book maps to
                   // several pairs, one of them is returned.
                   String qq="select distinct (MR_CYC_CD), MR_RTE_CD from ci_mr_rte_char where ADHOC_CHAR_VAL =:bookNo and mr_cyc_cd in ('MVMS','DVMS','PVMS','PUMS')";
                   String bookNo = getInputHeader().getString(STRUCTURE.HEADER.BOOK_NO);
                   
                   PreparedStatement pr = createPreparedStatement(qq);
                 
                   pr.bindString("bookNo", bookNo, "ADHOC_CHAR_VAL");
                   SQLResultRow rec=pr.firstRow();                 
                   if(notNull(rec))
                   {
                   rootDataElement.put(STRUCTURE.MR_CYC_CD, rec.getString("MR_CYC_CD"));
                   rootDataElement.put(STRUCTURE.MR_RTE_CD, rec.getString("MR_RTE_CD"));       
                   }
                   logger.info(" In meteredCyc CmNCLmv10InfoAndFieldCompletion END bookNo  "+bookNo);
		}
		logger.info(" IN CmNCLmv10InfoAndFieldCompletion END");
		return rootDataElement;
	}

}
