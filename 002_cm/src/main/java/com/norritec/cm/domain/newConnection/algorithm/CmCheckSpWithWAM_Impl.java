/*
 * On exit from a case status, checks that a service point of the case's account has a row in
 * IN_WAM_WAIF_ASSET. invoke loads every service agreement of the account and keeps those whose
 * service type id is E and whose type has a blank special role. It remembers a service point from
 * those agreements, then looks that id up as ASSET_ID and adds an error when no row is found.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.batch.CmUploadEstDataWAM;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmCheckSpWithWAM_Impl extends CmCheckSpWithWAM_Gen implements ExitStatusValidationAlgorithmSpot
{

	private static final Logger logger = LoggerFactory.getLogger(CmUploadEstDataWAM.class);
	ToDoCase toDoCase = null;
	Account_Id account_Id;
	ServiceAgreement serviceAgreement;
	String servicePoint_Id;
	ServiceAgreementServicePoint sasp;
	ServiceAgreement_Id serviceAgreement_Id;
	ServicePoint servicePoint;
	PreparedStatement pstQuery;

	@Override
	public void setCase(ToDoCase toDoCase)
	{
		this.toDoCase = toDoCase;
	}

	/**
	 * The previous status is ignored; the check depends only on the case's account.
	 */
	@Override
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus)
	{
	}

	@Override
	public void invoke()
	{

		account_Id = toDoCase.getAccountId();

		Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");

		query.bindEntity("accountId", (SimpleKeyedBusinessEntity) account_Id.getEntity());
		Iterator saIterator = query.list().iterator();
		while (saIterator.hasNext())
		{
			serviceAgreement = (ServiceAgreement) saIterator.next();

			// The service type id is trimmed and compared ignoring case, so 'e ' also qualifies.
			if (((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()).trim()).equalsIgnoreCase("E"))
			{

				if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())
				{
					serviceAgreement_Id = serviceAgreement.getId();
					logger.info("serviceAgreement_Id is :" + serviceAgreement_Id);
					Set sps = serviceAgreement.getServicePoints().asSet();
					Iterator iterator = sps.iterator();
					while (iterator.hasNext())
					{
						sasp = (ServiceAgreementServicePoint) iterator.next();
						servicePoint = sasp.getServicePoint();
						// Each pass overwrites servicePoint_Id, so only the last point the
						// iterators reach is looked up below. With several qualifying agreements
						// or points, which one that is follows query and set order.
						servicePoint_Id = servicePoint.getId().getIdValue();
					}
				}
			}

		}
		// Runs once after all agreements, not once per agreement; servicePoint_Id must be set by
		// then, since trim() is called on it.
		pstQuery = createPreparedStatement("select * from IN_WAM_WAIF_ASSET WHERE ASSET_ID = :assetId");
		pstQuery.bindString("assetId", servicePoint_Id.trim(), "ASSET_ID");
		
		// Existence only: any returned row passes, and zero rows add the checkSPWithWAM error.
		if (pstQuery.list().size() <=0)
		{
			addError(MessageRepository.checkSPWithWAM());
		}
		

	}

}
