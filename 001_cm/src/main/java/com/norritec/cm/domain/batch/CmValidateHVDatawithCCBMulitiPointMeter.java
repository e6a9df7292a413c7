/*
 * Runs a two-stage batch over staging rows in CM_MTR_RD_MULTIPOINT_STG_HIST. getJobWork selects
 * the rows created on the business date whose MR_STATUS_FLG is C and BILL_STATUS_FLG is P, and
 * turns each row into one work unit keyed by badge, account, reading date and ACCT_DTTM. For each
 * unit, Worker runs a fixed chain of account checks: the bill decision from
 * ExistingBillBusinessComp_Impl, a mismatch with the current meter badge, the electric service
 * agreement status, open transfer cases, open disconnection cases and the bill-after date. The
 * first check that stops the row writes its one-letter code into BILL_STATUS_FLG through
 * updateHVBillStatusFlag. The check methods share the worker's flag field, and each one assigns it
 * before doing its own logic.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.ExistingBillBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmValidateHVDatawithCCBMulitiPointMeter extends CmValidateHVDatawithCCBMulitiPointMeter_Gen {

		
		/**
		 * Reused for every row in the getJobWork loop; each iteration assigns a fresh
		 * ThreadWorkUnit before adding it to the list.
		 */
		static ThreadWorkUnit threadWorkUnit=null;
		/**
		 * Collects the work units for createJobWorkForThreadWorkUnitList; getJobWork replaces it
		 * with a new list on every call.
		 */
		static ArrayList threadWorkUnitList = new ArrayList();
		static QueryResultRow queryResultRow = null;
		static ArrayList allDataRowsList = new ArrayList();
		public static  Logger logger = LoggerFactory.getLogger(CmValidateHVDatawithCCBMulitiPointMeter.class);
		/**
		 * Set only in getJobWork and used there to build the creation-time window; the workers
		 * work out their own date from their parameters.
		 */
		static Date batchBusinessDt=null;
		/**
		 * Static, and replaced with a new instance on every updateStatusforBillData call.
		 */
		static ExistingBillBusinessComp_Impl billBussComp=null;


		public JobWork getJobWork() {
				logger.info("!!!!!!!!! inside getJobWork of CmValidateHVDatawithCCBMulitiPointMeter");
				// A fresh list means a repeated call does not return the units from an earlier
				// call.
				threadWorkUnitList = new ArrayList();
				// The process date parameter wins; the system date is used only when it is absent.
				// Workers take the bill date from their own parameters in the same way.
				batchBusinessDt = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
				// The window runs from 00:00:00 to 23:59:59 of the business date, so only rows
				// created on that one day are considered.
				DateTime fromCreateDTTM = new DateTime(batchBusinessDt,new Time(0,0,0));
				DateTime toCreateDTTM =  new DateTime(batchBusinessDt,new Time(23,59,59));
				logger.info("*******batchBusinessDt-15/04/21******"+batchBusinessDt);


				StringBuilder query1 = new StringBuilder();

				query1.append("  SELECT BADGE_NBR,ACCT_ID,READING_DTTM,ACCT_DTTM ");
				query1.append("  FROM CM_MTR_RD_MULTIPOINT_STG_HIST");
				query1.append("  WHERE ");
				// The comparison is textual and strict on both ends: the formatted CRE_DTTM must
				// sort between the two DateTime strings. A row created exactly at either bound is
				// left out.
				query1.append("  ("+"  TRIM(to_char(CRE_DTTM, 'YYYY-MM-DD-HH.MI.SS')) >'"+fromCreateDTTM.toString()+"' AND "+" TRIM(to_char(CRE_DTTM, 'YYYY-MM-DD-HH.MI.SS')) <'"+toCreateDTTM.toString()+"' )"+" AND ");
				// Rows are taken only while BILL_STATUS_FLG is P. A row whose status a worker
				// rewrites is therefore not selected by a later run, while a row that passes every
				// check keeps P.
				query1.append("   MR_STATUS_FLG=\'C\' ");
				query1.append("  AND BILL_STATUS_FLG=\'P\' ");				
				logger.info("query-->"+query1);
				PreparedStatement prepStmt = createPreparedStatement(query1.toString());
				List hvBillGen = prepStmt.list();
				logger.info("query!!!!!!!!!--"+query1+"-------size------"+hvBillGen.size());
                // One work unit per staging row. Rows with a null BADGE_NBR, ACCT_ID or ACCT_DTTM
                // are skipped and keep their status.
                for (Object obj : hvBillGen) {
                        SQLResultRow sqlResultRow  = (SQLResultRow)obj;
                        if (sqlResultRow.get("BADGE_NBR") == null || sqlResultRow.get("ACCT_ID") == null || sqlResultRow.get("ACCT_DTTM") == null) {
                                logger.info("CmValidateHVDatawithCCBMulitiPointMeter skipping row with null key column");
                                continue;
                        }
                        // The key values are trimmed here. The worker trims them again and
                        // compares them with TRIM of the columns when it updates, so padding in
                        // the table does not matter.
                        String BADGE_NBR =  sqlResultRow.get("BADGE_NBR").toString().trim();
                        String ACCNT_ID =  sqlResultRow.get("ACCT_ID").toString().trim();
                        Date READING_DTTM = sqlResultRow.getDate("READING_DTTM");
                        String ACCT_DTTM = sqlResultRow.get("ACCT_DTTM").toString().trim();                       
                		logger.info("CmValidateHVDatawithCCBMulitiPointMeter-10/08/21----->"+BADGE_NBR+"::"+ACCNT_ID+"::"+READING_DTTM+"::"+ACCT_DTTM);


                        threadWorkUnit = new ThreadWorkUnit();

                        // The constructor takes the badge first and the account second, which is
                        // the reverse of the SELECT column order.
                        CmHVBillGenBatch_Id cmHVBillGenBatch_Id = new CmHVBillGenBatch_Id( 
                        		BADGE_NBR,ACCNT_ID,READING_DTTM, ACCT_DTTM);
                        threadWorkUnit.setPrimaryId(cmHVBillGenBatch_Id);
                        threadWorkUnitList.add(threadWorkUnit);
                }                		
				// The framework hands each unit to a Worker instance through executeWorkUnit.
				return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}

		

		/**
		 *
		 * @return The class of the worker class for this batch job.
		 */
		public Class<Worker> getThreadWorkerClass() {
				// Tells the framework which class to create for executing the work units.
				return Worker.class;
		}

		/**
		 * The worker class which is invoked for each of the work units.
		 */
		public static class Worker extends CmValidateHVDatawithCCBMulitiPointMeter_Gen.CmValidateHVDatawithCCBMulitiPointMeterWorker_Gen {

				/**
				 * Primary id of the work unit being processed.
				 */
				CmHVBillGenBatch_Id primaryId=null;
				/**
				 * Filled by updateStatusforBillData with the process date, or the system date when
				 * that parameter is absent.
				 */
				Date billDt=null;
				int intvalue=0;
				/**
				 * Shared result slot for every check method. executeWorkUnit reads it after each
				 * call to pick the next step.
				 */
				boolean flag=false;
				
				/**
				 *Constructor.
				 */
				public Worker() {
						super();
				}

				/**
				 * Use {@link CommitEveryUnitStrategy} for this worker.
				 *
				 * <p>
				 * Return a {@link ThreadExecutionStrategy} object that specifies how work units should
				 * be executed by this worker.
				 * </p>
				 *
				 * @return A {@link ThreadExecutionStrategy} object specifying how work units should be
				 *         executed by this worker.
				 */

				@Override
				public ThreadExecutionStrategy createExecutionStrategy() {
						// Each work unit commits on its own, so a status written for one row is
						// kept even if a later unit fails.
						return new CommitEveryUnitStrategy(this);
				}

				/**
				 * Executes a single work unit. Some or all of the input data for the thread is
				 * passed in and saved in private member fields.
				 * <p>
				 * This method is called once for each entry in the list of work units produced by
				 * the {@link CmValidateHVDatawithCCBMulitiPointMeter#getJobWork}.
				 *
				 * @param threadWorkUnit The work unit object.
				 * @return Always true.
				 * @throws ThreadAbortedException Thread is aborting.
				 * @throws RunAbortedException Job is aborting.
				 */
				public boolean executeWorkUnit(ThreadWorkUnit threadWorkUnit) throws ThreadAbortedException, RunAbortedException {

						intvalue=0;                       
						// The cast holds because getJobWork sets every primary id as a
						// CmHVBillGenBatch_Id.
						primaryId = (CmHVBillGenBatch_Id) threadWorkUnit.getPrimaryId();					
						logger.info("inside executeWorkUnit....");
						logger.info("primaryId...."+primaryId.ACCNT_ID+":"+primaryId.BADGE_NBR+":"+primaryId.ACCT_DTTM);
						Account_Id accountId = new Account_Id(primaryId.ACCNT_ID.trim());

						// When the account id finds no entity, only a warning is added. No status
						// is written, so the row stays P and is selected again by a later run on
						// the same date.
						if (notNull(accountId.getEntity())) {

								// This check works the other way round from the others: a false
								// answer from the bill decision marks the row B, and true goes on
								// to the next check.
								flag=updateStatusforBillData();
								if (!flag) {
										logger.info("updateStatusforBillData...."+flag);
										updateHVBillStatusFlag("B");
										return true;
								}			
								// Order decides the code. For example, an account that is cleared
								// for billing but has a different current meter badge gets M, and
								// the service agreement and case checks never run for it.
								flag=updateStatusforBadgeNo();             
								if (flag) {
										logger.info("updateStatusforBadgeNo...."+flag);
										updateHVBillStatusFlag("M");
										return true;
								}
								flag=updateStatusforServiceAgreement();
								if (flag) {
										logger.info("updateStatusforServiceAgreement...."+flag);
										updateHVBillStatusFlag("S");
										return true;
								}
								flag=updateStatusforCaseTransfer();
								if (flag) {
										logger.info("updateStatusforCaseTransfer...."+flag);
										updateHVBillStatusFlag("T");
										return true;
								}
								flag=updateStatusforCaseDisconnection();
								if (flag) {
										logger.info("updateStatusforCaseDisconnection...."+flag);
										updateHVBillStatusFlag("D");
										return true;
								}
								//Billafter Date
                                flag=checkForBillAfterDate();
                                // Only a bill-after date on or after the business date stops the
                                // row, with code H.
                                if (flag) {
                                		logger.info("checkForBillAfterDate...."+flag);
                                	updateHVBillStatusFlag("H");
									return true;
                                }
						}	
						else{
								addWarning(MessageRepository.InvalidAcctId());
						}				
						// Reached when every check lets the row through, or after the
						// invalid-account warning. In either case no update is made, and the unit
						// still counts as successful.
						return true;
				}

				/**
				 * Returns the answer of generateHVBillOrNot for the account on the process date,
				 * or the system date when that is absent. If that call throws, the true set at the
				 * start is returned, so the row goes on to the next checks.
				 */
				public boolean updateStatusforBillData() {
						flag=true;
						Account account=null;
						Account_Id id=new Account_Id(primaryId.ACCNT_ID.trim());
						account=id.getEntity();
						// The date rule matches getJobWork's, but it is read from the worker's own
						// thread parameters.
						billDt=isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
						try{	
								billBussComp=new ExistingBillBusinessComp_Impl();
								flag=billBussComp.generateHVBillOrNot(account,billDt);
						}
						catch(Exception e)
						{
								e.printStackTrace();
						}

						return flag;
				}



				/**
				 * Returns true only when the account's first service point has a current meter
				 * whose badge differs from the staging badge, ignoring case and surrounding
				 * spaces. For example, a staging badge of "ab12" against a meter badge of "AB12 "
				 * gives false.
				 */
				public boolean updateStatusforBadgeNo() {
						flag=false;

						ServicePoint serPoint = null;
						String servicePointId = null;
						try {
								// Lists the service points linked through any service agreement of
								// the account. Only the first result is used, and the query runs
								// twice, once for the size check and once for the fetch.
								Query slQuery = createQuery("from ServiceAgreement sa, ServiceAgreementServicePoint sasp where sa.id = sasp.serviceAgreement and sa.account =:account");
								slQuery.bindId("account", new Account_Id(primaryId.ACCNT_ID.trim()));
								slQuery.addResult("servicePoint", "sasp.servicePoint");

								if (slQuery.list().size() > 0) {
										serPoint = (ServicePoint) slQuery.list().get(0);
										servicePointId = serPoint.getId().getIdValue();
										ServicePoint_Id spId = null;
										String ccbBadgeNumber = "";
										Meter mtr = null; 
										spId = new ServicePoint_Id(servicePointId);
										// Only meter history rows with no removal date count,
										// meaning the meter installed now at that service point.
										Query<QueryResultRow> extractMeterConf = createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr "
														+ " where spMtrHist.servicePoint=:sp "
														+ " and mtrCfg.id = spMtrHist.meterConfiguration.id "
														+ " and mtrCfg.meter.id=mtr.id "
														+ " and spMtrHist.removalDateTime is null "); 
										extractMeterConf.bindEntity("sp", spId.getEntity()); 
										extractMeterConf.addResult("meter", "mtr");
										extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime"); 
										extractMeterConf.orderBy("removalDateTime",1);
										List<QueryResultRow> resultRows = extractMeterConf.list(); 
										if (notNull(resultRows)) {
												// When several rows come back, the badge from the
												// last one is the one compared. When none come back,
												// the badge stays empty, so any non-blank staging
												// badge counts as a mismatch.
												for (QueryResultRow resultRow : resultRows) {
														mtr = (Meter)resultRow.get("meter"); 
														ccbBadgeNumber = mtr.getBadgeNumber().trim();
												}
										}
										if (!ccbBadgeNumber.trim().equalsIgnoreCase(primaryId.BADGE_NBR.trim())){
												flag=true;
										}
								}
						} catch (Exception e) {
								// An exception thrown before the comparison leaves flag false, so
								// the row goes on to the next check.
								e.printStackTrace();
						}   
						return flag;
				}

				/**
				 * Returns true only when the account has at least one service agreement of service
				 * type E and none of its E agreements is active, pending stop, reactivated or
				 * stopped. Agreements of other types are ignored, and an account with no E
				 * agreement gives false.
				 */
				public boolean updateStatusforServiceAgreement() {
						flag=false;
						ServiceAgreement_Id serviceAgreement_Id = null;
						boolean plug=false;
						try {
								Query<ServiceAgreement> slQuery = createQuery("from ServiceAgreement sa where   sa.account =:account ");
								slQuery.bindEntity("account", new Account_Id(primaryId.ACCNT_ID.trim()).getEntity());
								if (slQuery.list().size() > 0) {
										for( ServiceAgreement serviceAgreement :slQuery.list()){
												if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")){
														// Any E agreement in one of these four states ends
														// the loop with false at once. For example, one
														// closed E agreement followed by one active one
														// still gives false, even though plug was already
														// true.
														if(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isPendingStop()||serviceAgreement.getStatus().isReactivated()||serviceAgreement.getStatus().isStopped()){
																plug = false;
																flag=plug;
																return flag;
														}
														else{
																plug=true;
														}
												}    
										}                              

										flag=plug;
								}
						} catch (Exception e) {
								e.printStackTrace();
						}     

						return flag;
				}

				public boolean updateStatusforCaseReplacement() {
						flag=false;		
						Account_Id acctId= new Account_Id(primaryId.ACCNT_ID.trim());
						try {
								if (notNull(acctId.getEntity())){
										Query caseQuery=createQuery(" from ToDoCase todoCase, CaseStatus castat "
														+" where todoCase.accountId=:accountId "
														+" and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
														+" and todoCase.caseCondition=:casetypeflag "
														+" and todoCase.caseStatus.id.status = castat.id.status "
														+" and castat.id.caseType in ('DVMTRREP','PVMTRREP','PUMTRREP','MVMTRREP')");

										caseQuery.bindId("accountId", acctId);	    
										caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

										if(caseQuery.listSize()>0)
												flag=true;	
								}
						}	catch(Exception e) {
								e.printStackTrace();
						}		


						return flag;
				}

				public boolean updateStatusforCaseTransfer() {
						flag=false;		
						Account_Id acctId= new Account_Id(primaryId.ACCNT_ID.trim());
						try {
								// The entity lookup is repeated here, so the method can be called
								// on its own without executeWorkUnit's account check.
								if (notNull(acctId.getEntity())){
										Query caseQuery=createQuery(" from ToDoCase todoCase, CaseStatus castat "
														+" where todoCase.accountId=:accountId "
														+" and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
														+" and todoCase.caseCondition=:casetypeflag "
														+" and todoCase.caseStatus.id.status = castat.id.status "
														+" and castat.id.caseType in ('TRASFER_CONN')");

										caseQuery.bindId("accountId", acctId);	    
										caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

										if(caseQuery.listSize()>0)
												flag=true;	
								}
						}	catch(Exception e) {
								e.printStackTrace();
						}		


						return flag;
				}

				/**
				 * Same query shape as the transfer check, but with three case types. Any open case
				 * of one of them marks the row D.
				 */
				public boolean updateStatusforCaseDisconnection() {
						flag=false;		
						Account_Id accountId= new Account_Id(primaryId.ACCNT_ID.trim());
						try {
								if (notNull(accountId.getEntity())){
										Query caseQuery=createQuery(" from ToDoCase todoCase, CaseStatus castat "
														+" where todoCase.accountId=:accountId "
														+" and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
														+" and todoCase.caseCondition=:casetypeflag "
														+" and todoCase.caseStatus.id.status = castat.id.status "
														+" and castat.id.caseType in ('CUSTREDISC','UTILFORCEPD','CM_DISC_FPF')");

										caseQuery.bindId("accountId", accountId);	    
										caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

										if(caseQuery.listSize()>0)
												flag=true;	
								}
						}	catch(Exception e) {
								e.printStackTrace();
						}		

						return flag;    
				}
				/**          
				 * checkForBillAfterDate 
				 * @return true if the account's bill after date is not before the business date
				 **/
                private boolean checkForBillAfterDate(){
                	 flag=false;  
                     Date billafterDate=null;
                     String accountIdString = primaryId.getACCNT_ID().trim();
                     Account_Id acct = new Account_Id(accountIdString);
					try {
						// A null bill-after date leaves flag false, so the row keeps P.
						billafterDate =acct.getEntity().getBillAfter();
						 if(billafterDate!=null)
						{
							 Date businessDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
							 // A bill-after date equal to the business date compares as 0 and
							 // returns true, so for example a bill-after date equal to the process
							 // date gives H.
							 if(billafterDate.compareTo(businessDate)< 0)
							 {
								 return false;
							 }
							 else{
								return true;
							 }
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
                     return flag;

                }
				/**
				 * Writes the given code to BILL_STATUS_FLG. The WHERE clause matches on ACCT_DTTM,
				 * account and badge only, so every row sharing those three values is updated,
				 * whatever its CRE_DTTM or current status.
				 */
				public void updateHVBillStatusFlag( String flagStatus){	String updateQ=null;
						try {
								// Staging rows with this ACCT_DTTM, account and badge are
								// updated. An exception is printed and the unit still
								// returns true and commits.
								updateQ = "UPDATE CM_MTR_RD_MULTIPOINT_STG_HIST SET BILL_STATUS_FLG=:flagStatus WHERE ACCT_DTTM=:acctDttm AND TRIM(ACCT_ID)=:acctId AND TRIM(BADGE_NBR)=:badgeNbr";
								logger.info("updateHVBillStatusFlag:----> "+updateQ+" ["+flagStatus+", "+this.primaryId.ACCT_DTTM+"]");
								PreparedStatement updatePS = createPreparedStatement(updateQ);
								updatePS.bindString("flagStatus", flagStatus, null);
								updatePS.bindString("acctDttm", this.primaryId.ACCT_DTTM, null);
								updatePS.bindString("acctId", this.primaryId.ACCNT_ID.trim(), null);
								updatePS.bindString("badgeNbr", this.primaryId.BADGE_NBR.trim(), null);
								updatePS.executeUpdate();
						} catch (Exception e) {
								e.printStackTrace();
						}                              
				}                
		}

		/**
		 * Primary id carried by each work unit from getJobWork to the worker. It holds the four
		 * values read from the staging row.
		 */
		public static final class CmHVBillGenBatch_Id implements Id {
				String ACCNT_ID;
				Date READING_DTTM;
				String ACCT_DTTM;
				String BADGE_NBR;

				public CmHVBillGenBatch_Id(String BADGE_NBR,String ACCNT_ID,Date READING_DTTM,String ACCT_DTTM) {
						this.BADGE_NBR = BADGE_NBR;	
						this.ACCNT_ID = ACCNT_ID;
						this.READING_DTTM = READING_DTTM;
						this.ACCT_DTTM = ACCT_DTTM;
				}

				public String getACCNT_ID() {
						return this.ACCNT_ID;
				}

				public void setACCNT_ID(String ACCNT_ID) {
						this.ACCNT_ID = ACCNT_ID;
				}

				public String getACCT_DTTM() {
						return this.ACCT_DTTM;
				}

				public void setACCT_DTTM(String ACCT_DTTM) {
						this.ACCT_DTTM = ACCT_DTTM;
				}

				public Date getREADING_DTTM() {
						return this.READING_DTTM;
				}

				public void setREADING_DTTM(Date READING_DTTM) {
						this.READING_DTTM = READING_DTTM;
				}

				/**
				 * Always reports a non-null id, so the framework treats every unit as having a
				 * key.
				 */
				public boolean isNull() {
						return false;
				}

				public void appendContents(StringBuilder arg0) {
				}

				public String getBADGE_NBR() {
						return this.BADGE_NBR;
				}  

				public void setBADGE_NBR(String BADGE_NBR) {
						this.BADGE_NBR = BADGE_NBR;
				}  

		}}
