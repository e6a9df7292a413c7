/*
 * Batch job that walks every account and rewrites some characteristic values of "1" or "2" to "0".
 * Each account is one work unit. For an account with a division, its C-DS-COU characteristics are
 * reset. For every account, the first matching service agreement has its SEAVIOLN characteristics
 * reset in the same way. Units run under a commit-every-unit strategy, and the worker always
 * reports success.
 */
package com.norritec.cm.domain.nsf;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;

import java.util.Iterator;
import java.util.Set;

public class CmNsfRst extends CmNsfRst_Gen {

	@Override
	public JobWork getJobWork() {
		// The query has no filter, so every Account row becomes a work unit, and the worker later
		// receives each unit's primary id as an Account_Id.
		Query<Account> accQuery= createQuery("from Account");
		return createJobWorkForEntityQuery(accQuery);
	}

	@Override
	public Class<CmNsfRstWorker> getThreadWorkerClass() {
		return CmNsfRstWorker.class;
	}
	/**
	 * Constructor
	 */
	public CmNsfRst() {
		super();
	}

	public static class CmNsfRstWorker extends CmNsfRstWorker_Gen {

		public CmNsfRstWorker() {
		}
		@Override
		public ThreadExecutionStrategy createExecutionStrategy(){
			// Built around this worker, so the framework runs each account as a separate commit
			// unit.
			return new CommitEveryUnitStrategy(this);
		}
		@Override
		protected boolean executeWorkUnit(ThreadWorkUnit unit)throws ThreadAbortedException, RunAbortedException{			
			//Code for Fetching Account			
			ServiceAgreement serAgre=null;
			ServiceAgreement serAgreFinal=null;
			String accountCharType = null;
			// The cast holds because getJobWork builds the units from an Account query.
			Account_Id account_Id=(Account_Id) unit.getPrimaryId();
			Account account=account_Id.getEntity();
			Query serQuery = null ;
			Iterator seqIterator = null;
			ServiceAgreementCharacteristic_Id serAgreCharID=null;
			String saCharType = null;


			// Only the account-characteristic reset depends on the division; the service agreement
			// step below runs whether or not a division is present.
			if(account.fetchDivision()!=null){

				Set accSet = account.getCharacteristics().asSet();
				for (Iterator accIterator =accSet.iterator();accIterator.hasNext();){
					AccountCharacteristic accountCharacteristic=(AccountCharacteristic) accIterator.next();
					// The type code is trimmed and compared without case, so a stored "c-ds-cou "
					// still matches.
					accountCharType=accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

					if (accountCharType.equalsIgnoreCase("C-DS-COU")){
						AccountCharacteristic_DTO accDTO = accountCharacteristic.getDTO();
						String cDSCOUCount = accDTO.getCharacteristicValue(); 
						// Only values that are exactly "1" or "2" after trimming are reset, so
						// "0", "3" or " 2 " becomes or stays as follows: "0" and "3" are
						// untouched, " 2 " becomes "0".
						if (cDSCOUCount.trim().equalsIgnoreCase("1")||cDSCOUCount.trim().equalsIgnoreCase("2")){
							// The new value is set on the DTO and then written back with setDTO on
							// the same characteristic.
							accDTO.setCharacteristicValue("0");
							accountCharacteristic.setDTO(accDTO);
						}

					}
				}
			}
			// The account entity itself is bound as the parameter, so this selects every service
			// agreement of the current account.
			serQuery= createQuery("from ServiceAgreement sa where sa.account=:accountID");
			serQuery.bindEntity("accountID", account);
			seqIterator = serQuery.list().iterator();

			// The loop stops at the first match, and the query has no ordering, so when several
			// agreements qualify, which one is chosen is not fixed.
			while (seqIterator.hasNext()){
				serAgre=(ServiceAgreement)seqIterator.next();
				// A match needs a service type id of "E" (trimmed, any case) and a blank special
				// role on the agreement type.
				if ((serAgre.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E"))  && (serAgre.getServiceAgreementType().getSpecialRole().isBlankLookupValue())){
					serAgreFinal=serAgre;
					break;
				}
			}
			
			// If no agreement matched, the work unit ends here with nothing changed on the
			// agreement side.
			if (serAgreFinal!=null){
				String saCharval = null;
				Iterator saCharIterator = serAgreFinal.getCharacteristics().asSet().iterator();
				while(saCharIterator.hasNext()){
					ServiceAgreementCharacteristic saCharacteristic=(ServiceAgreementCharacteristic) saCharIterator.next();
					saCharType=saCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
					if(saCharType.equalsIgnoreCase("SEAVIOLN") ){
						serAgreCharID = saCharacteristic.getId();
						// The compared value is the trimmed id of the characteristic's value, not
						// a free-text value.
						saCharval = saCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
							if (saCharval != null){
						if (saCharval.equalsIgnoreCase("1") || saCharval.equalsIgnoreCase("2")){
							// The entity is looked up again through its id, and that id is set
							// back on the DTO before writing, so the update goes to the same
							// characteristic row.
							ServiceAgreementCharacteristic saChar = serAgreCharID.getEntity();
							ServiceAgreementCharacteristic_DTO serAgreCharDto = saChar.getDTO();
							serAgreCharDto.setCharacteristicValue("0");
							serAgreCharDto.setId(serAgreCharID);
							saChar.setDTO(serAgreCharDto);
						}
							}
					}
				}
		}
			
			// True is returned in every path, including when nothing was reset.
			return true;
		}
	}
}
