package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.nc.batch.mo.GisData;
import com.norritec.cm.domain.nc.batch.mo.GisDataUpdError;
import com.norritec.cm.domain.nc.batch.mo.GisDataUpdError_DTO;
import com.norritec.cm.domain.nc.batch.mo.GisData_DTO;
import com.norritec.cm.domain.nc.batch.mo.GisData_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Batch job whose run parameters choose the key mode or a batch stamp; the nested worker does the
 * per-row matching and writing.
 */
public class CmGisVHR extends CmGisVHR_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmGisVHR.class);

	static final String REMARK_DUPLICATE = "This record is Dulpicate for ";
	/**
	 * Status written to a GIS row when executeWorkUnit catches an exception; getJobWork's
	 * batch-stamp query selects rows with this status again.
	 */
	static final String STATUS = "E";
	/**
	 * Receives the row count of the last geographic-location delete in insertData; it is static,
	 * so every worker thread writes the same field.
	 */
	private static int checkUpdate = 0;

	/**
	 * Geographic type codes that insertData stores the GIS values under: building id, DT number,
	 * feeder code, pole number, CIN number, substation code and DT name, in that order.
	 */
	private static String BUILD_ID = "BUILD_ID";
	private static String DT = "DT";
	private static String FDR = "FDR";
	private static String POLE_NO = "POLE NO";
	private static String NETWID = "NETWID";
	private static String SS = "SS";
	private static String DT_DESC = "DT_DESC";
	/**
	 * Action code set on every pre-record the worker creates.
	 */
	private static String INSERT = "I";
	private static String REMOVE = "R";

	/**
	 * Each literal turns on its key mode when the matching run parameter holds it, and also tells
	 * insertErrorData which key of the GIS row goes into the error row.
	 */
	private static String KNO = "KNO";
	private static String ACCTID = "ACCTID";
	private static String SCNO_BOOKNO = "SCNO_BOOKNO";

	/**
	 * Static and reassigned at the start of every work unit; all three branches get the eligible
	 * service agreement from it.
	 */
	private static CmCommonUtilsPreAdt preAuditUtility;

	/**
	 * Reused by the validation methods for the update statement they run per GIS row.
	 */
	private PreparedStatement preparedStatement = null;
	/**
	 * Filled by validationAndProcessingAcct and validationAndProcessingKno from getBatchStamp,
	 * then written into the GIS rows they read.
	 */
	private static String batch_Stamp = "";
	/**
	 * Trimmed BATCH_STAMP parameter as read by getJobWork; an empty value means no stamp was
	 * given, and key-mode selection then applies.
	 */
	private static String batch_Stamp_Soft = "";

	/**
	 * Builds the entity query whose GisData ids become the work units. A non-empty batch stamp
	 * takes priority over the key parameters. Otherwise the key mode decides which validation
	 * method runs; that method dedupes and, for two modes, stamps the pending rows before the IN
	 * list is built from the keys it returns.
	 */
	public JobWork getJobWork() {

		Query<GisPreKno> GISKnoQuery = null;
		Query<GisPreAcctId> GISAcctQuery = null;

		int count = 0;

		String suffix = "";
		if (getParameters().getBATCH_STAMP() != null) {
			batch_Stamp_Soft = (getParameters().getBATCH_STAMP()).trim();

		}

		// A key parameter counts only when its trimmed value equals its own name ignoring case, so
		// KNO=' kno ' selects KNO mode. Each later match overwrites suffix, so if several match,
		// the last of ACCTID and SCNO_BOOKNO decides the branch.
		if (getParameters().getKNO() != null) {

			if ((getParameters().getKNO()).trim().equalsIgnoreCase(KNO)) {
				suffix = "_KNO";
				count++;
			}
		}

		if (getParameters().getACCTID() != null) {

			if ((getParameters().getACCTID()).trim().equalsIgnoreCase(ACCTID)) {
				suffix = "_ACCTID";
				count++;
			}
		}

		if (getParameters().getSCNO_BOOKNO() != null) {
			if ((getParameters().getSCNO_BOOKNO()).trim().equalsIgnoreCase(SCNO_BOOKNO)) {
				suffix = "_SCNO_BOOK";
				count++;
			}
		}
		// Exactly one key mode must be chosen unless a batch stamp is given. With none or several
		// matched, an error is only recorded here, and the code below keeps running; with none,
		// suffix stays empty and the service-connection path at the end is used.
		if ((count == 0 | count > 1) && batch_Stamp_Soft.equalsIgnoreCase("")) {

			addError(MessageRepository.batchParam());
		}

		// Rerun mode: selects the rows that already carry this stamp and have status P or E,
		// without running any duplicate check.
		if (!(batch_Stamp_Soft.equalsIgnoreCase(""))) {

			StringBuilder GISAcctQueryString = null;
			String GISAcctQueryStr = "from GisData gd where gd.batchStamp =:batchStamp and gd.gisStatus IN ('P','E')";

			GISAcctQuery = createQuery(GISAcctQueryStr);
			GISAcctQuery.bindStringProperty("batchStamp", GisData.properties.batchStamp, batch_Stamp_Soft);

			if (GISAcctQuery.listSize() == 0) {

			}

			logger.info("No Records Found for the given Batch Stamp In GIS_DATA Table");
			return createJobWorkForEntityQuery(GISAcctQuery);

		}

		// Account mode: the IN list gets each account id returned by validationAndProcessingAcct,
		// quoted, with every single quote doubled so it stays one literal; ids A1 and O'B give "in
		// ('A1','O''B')".
		if (suffix.equals("_ACCTID")) {

			List<String> accountIdGisList = validationAndProcessingAcct();
			StringBuilder GISAcctQueryString = new StringBuilder();

			if (accountIdGisList.size() != 0) {
				GISAcctQueryString.append("from GisData gd where gd.accountId in (");
				Iterator listIterator = accountIdGisList.iterator();

				while (listIterator.hasNext()) {

					GISAcctQueryString.append("'");
					GISAcctQueryString.append(String.valueOf(listIterator.next()).replace("'", "''"));
					GISAcctQueryString.append("',");

				}
				String GISAcctQueryStr = null;

				// Drops the comma left after the last quoted id before the closing parenthesis is
				// added.
				GISAcctQueryStr = GISAcctQueryString.substring(0, GISAcctQueryString.length() - 1);
				GISAcctQueryStr = GISAcctQueryStr + ")";

				GISAcctQuery = createQuery(GISAcctQueryStr);
				if (GISAcctQuery.listSize() == 0) {

				}
				logger.info("No Records Found with respect to ACCT_ID in GIS_DATA Table");
				return createJobWorkForEntityQuery(GISAcctQuery);

			}

			else {

				// Reached when validationAndProcessingAcct returned no ids, because no row had
				// status P or every pending id was a duplicate; an error is recorded for the run.
				logger.error("No New Entries Found in Gis_Data Table");
				addError(MessageRepository.BatchError("No New Entries Found in Gis_Data Table"));

			}

		}

		else if (suffix.equals("_KNO")) {

			// KNO mode: the IN list is built the same way from the KNO values that
			// validationAndProcessingKno left unique.
			List<String> accountIdGisList = validationAndProcessingKno();

			Iterator listIterator = accountIdGisList.iterator();
			StringBuilder GISAcctQueryString = new StringBuilder();
			String GISAcctQueryStr = null;
			GISAcctQueryString.append("from GisData gd where gd.KNO in (");
			while (listIterator.hasNext()) {

				GISAcctQueryString.append("'");
				GISAcctQueryString.append(String.valueOf(listIterator.next()).replace("'", "''"));
				GISAcctQueryString.append("',");

			}

			GISAcctQueryStr = GISAcctQueryString.substring(0, GISAcctQueryString.length() - 1);
			GISAcctQueryStr = GISAcctQueryStr + ")";

			GISAcctQuery = createQuery(GISAcctQueryStr);
			if (GISAcctQuery.listSize() == 0) {

			}
			logger.info("No Records Found with respect to KNO in GIS_DATA Table");
			return createJobWorkForEntityQuery(GISAcctQuery);

		}

		// Service connection number and book number processing
		List<String> accountIdGisList = validationAndProcessingScno();

		// Service-connection mode: the IN list holds service connection numbers only; the book
		// number is checked per unit later, in the worker's SQL.
		Iterator listIterator = accountIdGisList.iterator();
		StringBuilder GISAcctQueryString = new StringBuilder();
		String GISAcctQueryStr = null;
		GISAcctQueryString.append("from GisData gd where gd.serviceConnNo in (");
		while (listIterator.hasNext()) {

			GISAcctQueryString.append("'");
			GISAcctQueryString.append(String.valueOf(listIterator.next()).replace("'", "''"));
			GISAcctQueryString.append("',");

		}

		GISAcctQueryStr = GISAcctQueryString.substring(0, GISAcctQueryString.length() - 1);
		GISAcctQueryStr = GISAcctQueryStr + ")";

		GISAcctQuery = createQuery(GISAcctQueryStr);
		if (GISAcctQuery.listSize() == 0) {

		}
		logger.info("No Records Found with respect to SCNO in GIS_DATA Table");
		return createJobWorkForEntityQuery(GISAcctQuery);
	}

	/**
	 * Tells the framework which worker class runs the work units.
	 */
	public Class<CmGisVHRWorker> getThreadWorkerClass() {
		return CmGisVHRWorker.class;
	}

	/**
	 * Processes one GisData id per executeWorkUnit call; between units an instance keeps only its
	 * prepared statement, and all other state is local to each call.
	 */
	public static class CmGisVHRWorker extends CmGisVHR_Gen.CmGisVHRWorker_Gen {

		PreparedStatement preparedStatement = null;

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Resolves one GIS row to a service point and records its values there. The branches are
		 * tried in order: account, KNO, service connection. Every path returns true, so lookup
		 * failures and exceptions never abort the run; they are recorded as error rows instead.
		 */
		@SuppressWarnings("null")
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			String buildingId = null;
			String dtNumber = null;
			String feederCode = null;
			String poleNumber = null;
			String cinNumber = null;
			String subStationCode = null;
			String dtrName = null;

			ServicePoint servicePoint = null;
			ServicePoint_Id servicePoint_Id = null;
			Account_Id account_Id = null;
			GisPreKno_Id gisPreKno_Id = null;
			GisPreScNoBookNo_Id gisPreScNoBookNo_Id = null;
			Query spointQuery = null;
			Query<Account> accountQuery = null;
			Person_Id person_Id = null;
			String batch_Stamp = "";
			List spointList = null;

			// A fresh utility is created per unit, before any lookup; its getEligibleSA picks the
			// service agreement that every branch searches.
			preAuditUtility = new CmCommonUtilsPreAdt();

			GisData_Id gisData_Id = (GisData_Id) unit.getPrimaryId();

			try {

				// With a batch stamp parameter, account_Id is built from the row and is never
				// null. The account branch below therefore handles every unit of a rerun, whatever
				// key the row was first loaded under.
				if (getParameters().getBATCH_STAMP() != null) {
					GisPreAcctId_DTO gisPreAcctId_DTO = null;

					account_Id = new Account_Id(gisData_Id.getEntity().getAccountId());
					gisPreKno_Id = new GisPreKno_Id(gisData_Id.getEntity().getKNO());

				}

				// This comparison needs the exact upper-case value after trim.
				if ((getParameters().getACCTID() != null && (getParameters().getACCTID()).trim().equals(ACCTID))
						|| !(isNull(account_Id))) {

					GisPreAcctId_DTO gisPreAcctId_DTO = null;

					buildingId = gisData_Id.getEntity().getBuildingId();
					dtNumber = gisData_Id.getEntity().getDtNumber();
					feederCode = gisData_Id.getEntity().getFeederCode();
					poleNumber = gisData_Id.getEntity().getPloeNumber();
					cinNumber = gisData_Id.getEntity().getCinNumber();
					subStationCode = gisData_Id.getEntity().getSubStationCode();
					dtrName = gisData_Id.getEntity().getDtrName();
					batch_Stamp = gisData_Id.getEntity().getBatchStamp();

					account_Id = new Account_Id(gisData_Id.getEntity().getAccountId());
					GisPreAcctId_Id gisPreAcctId_Id = new GisPreAcctId_Id(
							gisData_Id.getEntity().getAccountId());

					GisData gisData = gisData_Id.getEntity();
					// An account id without an account entity ends the unit with an error row; the
					// GIS row's status is not changed on this path.
					if (isNull(account_Id.getEntity())) {
						insertErrorData(ACCTID, gisData_Id, "Account Id not found in CCB", batch_Stamp);
						return true;
					}

					// Only service points on the account's eligible agreement are considered. The
					// inner select ties that agreement to the account, and the outer query returns
					// every link row of those points, newest start first. One point linked to two
					// agreements therefore yields two rows and is reported as multiple.
					ServiceAgreement_Id masterSaId = preAuditUtility.getEligibleSA(account_Id);

					spointQuery = createQuery(" from ServiceAgreementServicePoint sasp\t"
							+ " where sasp.servicePoint in\t" + "( select sasp1.servicePoint from ServiceAgreementServicePoint sasp1 ,ServiceAgreement sa \t"
							+ "\twhere sa.account=:acctId     and  sasp1.serviceAgreement=sa.id \t"
							+ "\tand  sa.id = :masterSA) ");

					spointQuery.bindId("masterSA", masterSaId);
					spointQuery.bindId("acctId", account_Id);

					spointQuery.addResult("servicepoint", "sasp.servicePoint");
					spointQuery.addResult("startdate", "sasp.startDateTime");
					spointQuery.orderBy("startdate", -1);

					spointList = spointQuery.list();

					// Exactly one row is required; zero rows and more than one row each write an
					// error row and end the unit.
					if (spointList.size() == 0) {
						insertErrorData(ACCTID, gisData_Id, "SP_ID not found in CCB", batch_Stamp);
						return true;
					}

					else if (spointList.size() > 1) {
						insertErrorData(ACCTID, gisData_Id, "Multiple SP_ID found in CCB", batch_Stamp);
						return true;
					}

					else {

						// The loop runs once because the list holds one row, and servicePoint ends
						// up as that row's service point.
						Iterator itr = spointList.iterator();

						while (itr.hasNext()) {
							QueryResultRow row = (QueryResultRow) itr.next();
							servicePoint = (ServicePoint) row.get("servicepoint");
						}
						servicePoint_Id = servicePoint.getId();

						// Geographic values are written before the pre-record is created and the
						// status is set. insertData catches its own exceptions, so a failed
						// location write does not stop the row from reaching status C.
						insertData(buildingId, dtNumber, feederCode, poleNumber, cinNumber, subStationCode, dtrName,
								servicePoint_Id);

						// Records the success in the account pre-record table, keyed by the
						// account id, with action I, status C and the GIS row's columns copied
						// across.
						gisPreAcctId_DTO = new GisPreAcctId_DTO();

						gisPreAcctId_DTO.setId(gisPreAcctId_Id);

						gisPreAcctId_DTO.setServicePointId(servicePoint_Id.getIdValue());
						gisPreAcctId_DTO.setAction(INSERT);
						gisPreAcctId_DTO.setRemark("GIS Data Exist in CCB");
						gisPreAcctId_DTO.setAliasStatusDescr("C");
						gisPreAcctId_DTO.setBookno(gisData.getBookno());
						gisPreAcctId_DTO.setBuildingId(gisData.getBuildingId());
						gisPreAcctId_DTO.setCinNumber(gisData.getCinNumber());

						gisPreAcctId_DTO.setDivision(gisData.getDivision());
						gisPreAcctId_DTO.setDivisionCode(gisData.getDivisionCode());
						gisPreAcctId_DTO.setDtNumber(gisData.getDtNumber());
						gisPreAcctId_DTO.setDtrName(gisData.getDtrName());
						gisPreAcctId_DTO.setGroupCd(gisData.getGroupCd());
						gisPreAcctId_DTO.setFeederCode(gisData.getFeederCode());
						gisPreAcctId_DTO.setMigrationDate(gisData.getMigrationDate());
						gisPreAcctId_DTO.setSubDivisionCode(gisData.getSubDivisionCode());
						gisPreAcctId_DTO.setSubStationCode(gisData.getSubStationCode());

						gisPreAcctId_DTO.newEntity();

						// Marks the source row complete by writing back a changed DTO. Status C
						// keeps the row out of the P-only selection of the validation methods and
						// out of the P/E rerun query.
						GisData_DTO gisDataDTO = gisData_Id.getEntity().getDTO();
						gisDataDTO.setGisStatus("C");
						gisData_Id.getEntity().setDTO(gisDataDTO);

						return true;
					}

				}

				else if ((getParameters().getKNO() != null && (getParameters().getKNO()).trim().equals(KNO))
						|| !(isNull(gisPreKno_Id))) {

					// KNO branch: the KNO is looked up as a person identifier of type KNO and must
					// match exactly one identifier.
					GisPreKno_DTO gisPreKno_DTO = null;
					GisData gisData = gisData_Id.getEntity();

					gisPreKno_Id = new GisPreKno_Id(gisData_Id.getEntity().getKNO());

					buildingId = gisData_Id.getEntity().getBuildingId();
					dtNumber = gisData_Id.getEntity().getDtNumber();
					feederCode = gisData_Id.getEntity().getFeederCode();
					poleNumber = gisData_Id.getEntity().getPloeNumber();
					cinNumber = gisData_Id.getEntity().getCinNumber();
					subStationCode = gisData_Id.getEntity().getSubStationCode();
					dtrName = gisData_Id.getEntity().getDtrName();
					batch_Stamp = gisData_Id.getEntity().getBatchStamp();

					Query<PersonId> PersQuery = createQuery(
							"	from PersonId pid where pid.personIdNumber=:perIdnbr  and pid.id.idType='KNO' ");
					PersQuery.bindId("perIdnbr", gisPreKno_Id);

					List<PersonId> perList = PersQuery.list();

					// Zero matching identifiers, or more than one, end the unit with an error row
					// keyed by the KNO.
					if (perList.size() == 0) {
						insertErrorData(KNO, gisData_Id, "KNO not found in CCB", batch_Stamp);
						return true;
					} else if (perList.size() > 1) {
						insertErrorData(KNO, gisData_Id, "Duplicate Data Found in CCB", batch_Stamp);
						return true;

					} else {

						// Takes the person of the single identifier, then the first account linked
						// to that person. If the person has several accounts, only the first row
						// returned is used. If the person has none, get(0) throws and the catch
						// block sets the row to E.
						person_Id = ((PersonId) perList.get(0)).getId().getPersonId();
						accountQuery = createQuery(" from AccountPerson ap \t"
								+ " where ap.id.person = :personid ");

						accountQuery.bindId("personid", person_Id);
						accountQuery.addResult("accountid", "ap.id.account");
						account_Id = accountQuery.list().get(0).getId();

						// From here the service point lookup and its one-row rule are the same as
						// in the account branch.
						ServiceAgreement_Id masterSaId = preAuditUtility.getEligibleSA(account_Id);
						spointQuery = createQuery(" from ServiceAgreementServicePoint sasp\t"
								+ " where sasp.servicePoint in\t" + "( select sasp1.servicePoint from ServiceAgreementServicePoint sasp1 ,ServiceAgreement sa \t"
								+ "\twhere sa.account=:acctId     and  sasp1.serviceAgreement=sa.id \t"
								+ "\tand  sa.id = :masterSA) ");

						spointQuery.bindId("masterSA", masterSaId);
						spointQuery.bindId("acctId", account_Id);

						spointQuery.addResult("servicepoint", "sasp.servicePoint");
						spointQuery.addResult("startdate", "sasp.startDateTime");
						spointQuery.orderBy("startdate", -1);
						spointList = spointQuery.list();

						if (spointList.size() == 0) {
							insertErrorData(KNO, gisData_Id, "SP_ID Not Found in CCB", batch_Stamp);
							return true;
						} else if (spointList.size() > 1) {
							insertErrorData(KNO, gisData_Id, "Multiple SP_ID Found in CCB", batch_Stamp);

							return true;
						} else {

							Iterator itr = spointList.iterator();

							while (itr.hasNext()) {
								QueryResultRow row = (QueryResultRow) itr.next();
								servicePoint = (ServicePoint) row.get("servicepoint");
							}
							servicePoint_Id = servicePoint.getId();
							insertData(buildingId, dtNumber, feederCode, poleNumber, cinNumber, subStationCode,
									dtrName, servicePoint_Id);

							// The pre-record for this mode is keyed by the KNO.
							gisPreKno_DTO = new GisPreKno_DTO();

							gisPreKno_DTO.setId(gisPreKno_Id);

							gisPreKno_DTO.setServicePointId(servicePoint_Id.getIdValue());
							gisPreKno_DTO.setAction(INSERT);
							gisPreKno_DTO.setRemark("GIS Data Exist in CCB");
							gisPreKno_DTO.setAliasStatusDescr("C");
							gisPreKno_DTO.setBookno(gisData.getBookno());
							gisPreKno_DTO.setBuildingId(gisData.getBuildingId());
							gisPreKno_DTO.setCinNumber(gisData.getCinNumber());

							gisPreKno_DTO.setDivision(gisData.getDivision());
							gisPreKno_DTO.setDivisionCode(gisData.getDivisionCode());
							gisPreKno_DTO.setDtNumber(gisData.getDtNumber());
							gisPreKno_DTO.setDtrName(gisData.getDtrName());
							gisPreKno_DTO.setGroupCd(gisData.getGroupCd());
							gisPreKno_DTO.setFeederCode(gisData.getFeederCode());
							gisPreKno_DTO.setMigrationDate(gisData.getMigrationDate());
							gisPreKno_DTO.setSubDivisionCode(gisData.getSubDivisionCode());
							gisPreKno_DTO.setSubStationCode(gisData.getSubStationCode());

							gisPreKno_DTO.newEntity();

							GisData_DTO gisDataDTO = gisData_Id.getEntity().getDTO();
							gisDataDTO.setGisStatus("C");
							gisData_Id.getEntity().setDTO(gisDataDTO);

							return true;

						}
					}
				}

				else if ((getParameters().getSCNO_BOOKNO() != null
						&& (getParameters().getSCNO_BOOKNO()).trim().equals(SCNO_BOOKNO))
						|| isNull(gisData_Id.getEntity().getServiceConnNo())) {

					// Service-connection branch: the pre-record id combines the service connection
					// number and the book number.
					GisPreScNoBookNo_DTO gisPreScNoBookNo_DTO = null;
					gisPreScNoBookNo_Id = new GisPreScNoBookNo_Id(
							gisData_Id.getEntity().getServiceConnNo(),
							gisData_Id.getEntity().getBookno());

					GisData gisData = gisData_Id.getEntity();

					buildingId = gisData_Id.getEntity().getBuildingId();
					dtNumber = gisData_Id.getEntity().getDtNumber();
					feederCode = gisData_Id.getEntity().getFeederCode();
					poleNumber = gisData_Id.getEntity().getPloeNumber();
					cinNumber = gisData_Id.getEntity().getCinNumber();
					subStationCode = gisData_Id.getEntity().getSubStationCode();
					dtrName = gisData_Id.getEntity().getDtrName();
					batch_Stamp = gisData_Id.getEntity().getBatchStamp();

					// Native SQL finds the accounts whose person has a SERVCENO identifier equal
					// to the service connection number and whose access group code ends with the
					// book number. For example, book number ' 1234 ' is trimmed to '1234' and
					// matches any access group code whose last four characters are 1234.
					preparedStatement = createPreparedStatement(
							" select act.ACCT_ID ACCT_ID from ci_per_id pid,ci_acct_per ac_p,ci_acct act "
									+ "  where pid.ID_TYPE_CD='SERVCENO' "
									+ "                       and pid.PER_ID_NBR=:scNumber "
									+ "                        and substr(act.ACCESS_GRP_CD,-4)=:bookNo "
									+ "            and pid.PER_ID=ac_p.PER_ID "
									+ "                          and act.ACCT_ID=ac_p.ACCT_ID                      ");

					preparedStatement.bindString("scNumber", gisData.getServiceConnNo(), "PER_ID_NBR");
					preparedStatement.bindString("bookNo", gisData.getBookno().trim(),
							"substr(ACCESS_GRP_CD,-4)");

					List<SQLResultRow> listRows = preparedStatement.list();

					// Exactly one account must match; none or several write an error row keyed by
					// the service connection number.
					if (listRows.size() == 0) {

						insertErrorData(SCNO_BOOKNO, gisData_Id, "SCNO,BOOKNO Not Found in CCB", batch_Stamp);
						return true;
					} else if (listRows.size() > 1) {
						insertErrorData(SCNO_BOOKNO, gisData_Id, "Duplicate SCNO,BOOKNO Found in CCB", batch_Stamp);
						return true;

					}
					account_Id = new Account_Id(((SQLResultRow) listRows.get(0)).getString("ACCT_ID"));
					ServiceAgreement_Id masterSaId = preAuditUtility.getEligibleSA(account_Id);
					spointQuery = createQuery(" from ServiceAgreementServicePoint sasp\t"
							+ " where sasp.servicePoint in\t" + "( select sasp1.servicePoint from ServiceAgreementServicePoint sasp1 ,ServiceAgreement sa \t"
							+ "\twhere sa.account=:acctId     and  sasp1.serviceAgreement=sa.id \t"
							+ "\tand  sa.id = :masterSA) ");

					spointQuery.bindId("masterSA", masterSaId);
					spointQuery.bindId("acctId", account_Id);

					spointQuery.addResult("servicepoint", "sasp.servicePoint");
					spointQuery.addResult("startdate", "sasp.startDateTime");
					spointQuery.orderBy("startdate", -1);
					spointList = spointQuery.list();

					// Same one-service-point rule as the other branches, with the two size checks
					// in the other order.
					if (spointList.size() > 1) {
						insertErrorData(SCNO_BOOKNO, gisData_Id, "Multiple SP_ID Found IN CCB", batch_Stamp);
						return true;
					}

					else if (spointList.size() == 0) {
						insertErrorData(SCNO_BOOKNO, gisData_Id, "SP_ID Not Found in CCB", batch_Stamp);
						return true;
					}

					else {

						Iterator itr = spointList.iterator();

						while (itr.hasNext()) {
							QueryResultRow row = (QueryResultRow) itr.next();
							servicePoint = (ServicePoint) row.get("servicepoint");
						}
						servicePoint_Id = servicePoint.getId();

						insertData(buildingId, dtNumber, feederCode, poleNumber, cinNumber, subStationCode, dtrName,
								servicePoint_Id);

						// Unlike the other pre-records this one gets no book number field, because
						// the book number is already part of its id.
						gisPreScNoBookNo_DTO = new GisPreScNoBookNo_DTO();

						gisPreScNoBookNo_DTO.setId(gisPreScNoBookNo_Id);

						gisPreScNoBookNo_DTO.setServicePointId(servicePoint_Id.getIdValue());
						gisPreScNoBookNo_DTO.setAction(INSERT);
						gisPreScNoBookNo_DTO.setRemark("GIS Data Exist in CCB");
						gisPreScNoBookNo_DTO.setAliasStatusDescr("C");
						gisPreScNoBookNo_DTO.setBuildingId(gisData.getBuildingId());
						gisPreScNoBookNo_DTO.setCinNumber(gisData.getCinNumber());

						gisPreScNoBookNo_DTO.setDivision(gisData.getDivision());
						gisPreScNoBookNo_DTO.setDivisionCode(gisData.getDivisionCode());
						gisPreScNoBookNo_DTO.setDtNumber(gisData.getDtNumber());
						gisPreScNoBookNo_DTO.setDtrName(gisData.getDtrName());
						gisPreScNoBookNo_DTO.setGroupCd(gisData.getGroupCd());
						gisPreScNoBookNo_DTO.setFeederCode(gisData.getFeederCode());
						gisPreScNoBookNo_DTO.setMigrationDate(gisData.getMigrationDate());
						gisPreScNoBookNo_DTO.setSubDivisionCode(gisData.getSubDivisionCode());
						gisPreScNoBookNo_DTO.setSubStationCode(gisData.getSubStationCode());

						gisPreScNoBookNo_DTO.newEntity();
						logger.info("************Updating Status of GIS Data to Complete**************");
						GisData_DTO gisDataDTO = gisData_Id.getEntity().getDTO();
						gisDataDTO.setGisStatus("C");
						gisData_Id.getEntity().setDTO(gisDataDTO);

						return true;

					}

				}

			} catch (Exception ex) {
				// Any exception from the branches lands here. The error row is always written
				// under ACCTID, so it carries the row's account id. Then the status is set to E,
				// so a batch-stamp rerun with the same stamp selects the row again.
				ex.printStackTrace();
				logger.info("************Inserting data in GIS_Error table**************");
				insertErrorData(ACCTID, gisData_Id, ex.toString(), batch_Stamp);
				logger.info("************Updating Status of GIS Data to Error**************");
				GisData_DTO gisDataDTO = gisData_Id.getEntity().getDTO();
				gisDataDTO.setGisStatus(STATUS);
				gisData_Id.getEntity().setDTO(gisDataDTO);
				return true;

			}

			// Reached only when no branch condition holds; the unit counts as done and nothing
			// changes.
			return true;

		}

		/**
		 * Replaces the service point's geographic locations with the GIS values. It first deletes
		 * every location of the point, then creates or updates the row of each type whose value is
		 * not blank. Exceptions are logged and swallowed, so the caller carries on.
		 */
		public void insertData(String buildingId, String dtNumber, String feederCode, String poleNumber,
				String cinNumber, String subStationCode, String dtrName, ServicePoint_Id servicePoint_Id) {

			ServicePointGeographicLocation_Id servicePointGeoLocation_id = null;
			ServicePointGeographicLocation_DTO ServicePointGeoLocationDto = null;
			GeographicType_Id geographicTypeId = null;

			try {
				Query<ServicePointGeographicLocation> spQuery = createQuery(
						" from ServicePointGeographicLocation sp where sp.id.servicePoint=:spId ");

				spQuery.bindId("spId", servicePoint_Id);
				// The delete runs before any write, so a type whose GIS value is blank or null
				// ends up with no row at all, not with its old value.
				checkUpdate = spQuery.delete();

				Boolean isPresentChar = false;

				// Each block below follows the same pattern for one type. If validateToDoCase
				// still finds a location of that type on the service point, its value is
				// overwritten and its version set to 2002; otherwise a new row is created with
				// version 2001.
				if (!(isBlankOrNull(buildingId))) {

					geographicTypeId = new GeographicType_Id(BUILD_ID);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id,
							geographicTypeId);
					// The type is passed as toString().trim() of the id, which is the form
					// validateToDoCase compares against.
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());

					if (isPresentChar) {

						ServicePointGeoLocationDto = (servicePointGeoLocation_id
								.getEntity()).getDTO();

						// Values are stored trimmed, so ' B-17 ' is saved as 'B-17'.
						ServicePointGeoLocationDto.setGeographicValue(buildingId.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						isPresentChar = false;

						servicePointGeoLocation_id.getEntity()
								.setDTO(ServicePointGeoLocationDto);

					} else {

						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();

						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(buildingId.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();

					}

				}

				if (!(isBlankOrNull(dtNumber))) {

					geographicTypeId = new GeographicType_Id(DT);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id,
							geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());
					if (isPresentChar) {

						ServicePointGeoLocationDto = (servicePointGeoLocation_id
								.getEntity()).getDTO();
						ServicePointGeoLocationDto.setGeographicValue(dtNumber.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						isPresentChar = false;

						servicePointGeoLocation_id.getEntity()
								.setDTO(ServicePointGeoLocationDto);

					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();

						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(dtNumber.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}

				}

				if (!(isBlankOrNull(feederCode))) {

					geographicTypeId = new GeographicType_Id(FDR);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id,
							geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());

					if (isPresentChar) {

						ServicePointGeoLocationDto = (servicePointGeoLocation_id
								.getEntity()).getDTO();
						
						ServicePointGeoLocationDto.setGeographicValue(feederCode.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						isPresentChar = false;
						servicePointGeoLocation_id.getEntity()
								.setDTO(ServicePointGeoLocationDto);
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();

						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(feederCode.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}

				}

				if (!(isBlankOrNull(poleNumber))) {
					geographicTypeId = new GeographicType_Id(POLE_NO);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id,
							geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());

					if (isPresentChar) {

						ServicePointGeoLocationDto = (servicePointGeoLocation_id
								.getEntity()).getDTO();
						ServicePointGeoLocationDto.setGeographicValue(poleNumber.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						isPresentChar = false;
						servicePointGeoLocation_id.getEntity()
								.setDTO(ServicePointGeoLocationDto);
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();

						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(poleNumber.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}

				}

				// The CIN number is stored under type NETWID.
				if (!(isBlankOrNull(cinNumber))) {
					geographicTypeId = new GeographicType_Id(NETWID);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id,
							geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());

					if (isPresentChar) {

						ServicePointGeoLocationDto = (servicePointGeoLocation_id
								.getEntity()).getDTO();
						ServicePointGeoLocationDto.setGeographicValue(cinNumber.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						isPresentChar = false;
						servicePointGeoLocation_id.getEntity()
								.setDTO(ServicePointGeoLocationDto);
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();

						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(cinNumber.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}

				}

				if (!(isBlankOrNull(subStationCode))) {
					geographicTypeId = new GeographicType_Id(SS);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id,
							geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());

					if (isPresentChar) {

						ServicePointGeoLocationDto = (servicePointGeoLocation_id
								.getEntity()).getDTO();
						ServicePointGeoLocationDto.setGeographicValue(subStationCode.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						isPresentChar = false;
						servicePointGeoLocation_id.getEntity()
								.setDTO(ServicePointGeoLocationDto);
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();

						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(subStationCode.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}

				}

				// The DTR name is stored under type DT_DESC, separately from the DT number kept
				// under DT.
				if (!(isBlankOrNull(dtrName))) {
					geographicTypeId = new GeographicType_Id(DT_DESC);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(servicePoint_Id,
							geographicTypeId);
					isPresentChar = validateToDoCase(servicePoint_Id, geographicTypeId.toString().trim());

					if (isPresentChar) {

						ServicePointGeoLocationDto = (servicePointGeoLocation_id
								.getEntity()).getDTO();
						ServicePointGeoLocationDto.setGeographicValue(dtrName.trim());
						ServicePointGeoLocationDto.setVersion(2002L);
						isPresentChar = false;
						servicePointGeoLocation_id.getEntity()
								.setDTO(ServicePointGeoLocationDto);
					} else {
						ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();

						ServicePointGeoLocationDto.setId(servicePointGeoLocation_id);
						ServicePointGeoLocationDto.setGeographicValue(dtrName.trim());
						ServicePointGeoLocationDto.setVersion(2001L);
						ServicePointGeoLocationDto.newEntity();
					}

				}

			} catch (Exception ex) {
				// A failure in one type skips all later types. Because the exception is not
				// rethrown, executeWorkUnit still creates the pre-record and sets status C.
				ex.printStackTrace();
				logger.info(new StringBuilder().append("StackTrace").append(ex).toString());
			}

		}

		/**
		 * Saves the pending changes before the framework's own finalisation. Any failure is
		 * rethrown as RunAbortedException, which aborts the whole run rather than one unit.
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			try {
				saveChanges();

			} catch (Exception e) {
				e.printStackTrace();
				logger.debug(new StringBuilder().append("Exception in finalizeThreadWork: ").append(e).toString());

				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}

			super.finalizeThreadWork();

		}

		/**
		 * Writes one GisDataUpdError row for a failed unit. inputColumn decides which key of the
		 * GIS row is trimmed and stored in the error's account id field: the account id, the KNO
		 * or the service connection number. Any other value writes nothing. The row gets status E,
		 * the remark and the batch stamp, and its generated id is logged.
		 */
		private void insertErrorData(String inputColumn, GisData_Id gisTable_Id, String remark, String batch_Stamp) {

			if (inputColumn.equals(ACCTID)) {

				GisData gisData = gisTable_Id.getEntity();

				GisDataUpdError_DTO uploadErrorDto = new GisDataUpdError_DTO();
				uploadErrorDto.setAccountId((gisData.getAccountId()).trim());
				uploadErrorDto.setAliasStatusDescr("E");
				uploadErrorDto.setBuildingId(gisData.getBuildingId());
				uploadErrorDto.setCinNumber(gisData.getCinNumber());
				uploadErrorDto.setDivision(gisData.getDivision());
				uploadErrorDto.setDivisionCode(gisData.getDivisionCode());
				uploadErrorDto.setDtNumber(gisData.getDtNumber());
				uploadErrorDto.setRemark(remark);
				uploadErrorDto.setBatchStamp(batch_Stamp);
				uploadErrorDto.newEntity();
				logger.info(new StringBuilder().append("Error_Id in GIS_DATA_UPLOAD_ERROR Table is ")
						.append(uploadErrorDto.getId().getIdValue()).toString());

			}

			else if (inputColumn.equals(KNO)) {

				GisData gisData = gisTable_Id.getEntity();

				GisDataUpdError_DTO uploadErrorDto = new GisDataUpdError_DTO();
				uploadErrorDto.setAccountId(gisData.getKNO().trim());
				uploadErrorDto.setAliasStatusDescr("E");
				uploadErrorDto.setBuildingId(gisData.getBuildingId());
				uploadErrorDto.setCinNumber(gisData.getCinNumber());
				uploadErrorDto.setDivision(gisData.getDivision());
				uploadErrorDto.setDivisionCode(gisData.getDivisionCode());
				uploadErrorDto.setDtNumber(gisData.getDtNumber());
				uploadErrorDto.setRemark(remark);
				uploadErrorDto.setBatchStamp(batch_Stamp);
				uploadErrorDto.newEntity();
				logger.info(new StringBuilder().append("Error_Id in GIS_DATA_UPLOAD_ERROR Table is ")
						.append(uploadErrorDto.getId().getIdValue()).toString());

			}

			else if (inputColumn.equals(SCNO_BOOKNO)) {

				GisData gisData = gisTable_Id.getEntity();

				GisDataUpdError_DTO uploadErrorDto = new GisDataUpdError_DTO();
				uploadErrorDto.setAccountId(gisData.getServiceConnNo().trim());
				uploadErrorDto.setAliasStatusDescr("E");
				uploadErrorDto.setBuildingId(gisData.getBuildingId());
				uploadErrorDto.setCinNumber(gisData.getCinNumber());
				uploadErrorDto.setDivision(gisData.getDivision());
				uploadErrorDto.setDivisionCode(gisData.getDivisionCode());
				uploadErrorDto.setDtNumber(gisData.getDtNumber());
				uploadErrorDto.setBatchStamp(batch_Stamp);
				uploadErrorDto.setRemark(remark);
				uploadErrorDto.newEntity();
				logger.info(new StringBuilder().append("Error_Id in GIS_DATA_UPLOAD_ERROR Table is ")
						.append(uploadErrorDto.getId().getIdValue()).toString());

			}
		}

		/**
		 * Reports whether the service point already has a geographic location of the given type.
		 * It compares trimmed type codes ignoring case and stops at the first match; a point with
		 * no locations gives false.
		 */
		public Boolean validateToDoCase(ServicePoint_Id sp, String charTypeCd) {

			Boolean isPresent = false;

			logger.info("Validating SP_Geo Char *");

			Iterator<ServicePointGeographicLocation> itr = sp.getEntity().getGeographicLocations()
					.iterator();
			while (itr.hasNext()) {

				ServicePointGeographicLocation characteristic = itr.next();

				// Both sides are trimmed and compared ignoring case, so the code 'dt' matches a
				// stored type 'DT '.
				if (characteristic.fetchIdGeographicType().toString().trim().equalsIgnoreCase(charTypeCd)) {

					isPresent = true;

					break;

				}

			}
			return isPresent;

		}

	}

	/**
	 * Prepares account mode. It loads every GisData row with status P and stamps, per account id,
	 * all GIS rows that share it. It returns the account ids that occur once; each repeat of an id
	 * gets an error row holding the row's columns, and the id is removed from the result.
	 */
	public List<String> validationAndProcessingAcct() {

		String queryString = null;
		queryString = "from GisData gd where gd.gisStatus IN ('P')";
		Query<GisData> query = createQuery(queryString);
		List<GisData> gisDataList = query.list();

		Iterator<GisData> gisDataIterator = gisDataList.iterator();

		Set<String> accountIdSet = new HashSet<String>();

		// The stamp is computed once, so every row stamped in this call gets the same value.
		batch_Stamp = getBatchStamp();

		while (gisDataIterator.hasNext()) {

			GisData gisData = gisDataIterator.next();

			String acct_id = gisData.getAccountId();

			// The update matches by account id, so it stamps every GIS row with that id, whatever
			// its status, and it runs again for each duplicate.
			StringBuilder gis_Data = new StringBuilder();
			gis_Data.append("update GIS_DATA ");
			gis_Data.append(" set batch_stamp = :batchStamp");
			gis_Data.append(" where acct_id = :acctId");

			preparedStatement = createPreparedStatement(gis_Data.toString());
			preparedStatement.bindString("batchStamp", batch_Stamp, "BATCH_STAMP");
			preparedStatement.bindString("acctId", acct_id, "ACCT_ID");
			preparedStatement.executeUpdate();

			// Set.add returns false for an id already seen. With rows A, A and B, the second A
			// writes an error row and removes A, so only B is returned and getJobWork selects no
			// rows of A.
			if (!accountIdSet.add(acct_id)) {

				GisDataUpdError_DTO gisDataUpdError_dto = new GisDataUpdError_DTO();
				gisDataUpdError_dto.setAccountId(gisData.getAccountId());
				gisDataUpdError_dto.setAliasStatusDescr("E");
				gisDataUpdError_dto.setBookno(gisData.getBookno());
				gisDataUpdError_dto.setBuildingId(gisData.getBuildingId());
				gisDataUpdError_dto.setCinNumber(gisData.getCinNumber());
				gisDataUpdError_dto.setDivision(gisData.getDivision());
				gisDataUpdError_dto.setDivisionCode(gisData.getDivisionCode());
				gisDataUpdError_dto.setDtNumber(gisData.getDtNumber());
				gisDataUpdError_dto.setDtrName(gisData.getDtrName());
				gisDataUpdError_dto.setGroupCd(gisData.getGroupCd());
				gisDataUpdError_dto.setFeederCode(gisData.getFeederCode());
				gisDataUpdError_dto.setRemark("REMARK_DUPLICATEAccount_Id");
				gisDataUpdError_dto.setMigrationDate(gisData.getMigrationDate());
				gisDataUpdError_dto.setSubDivisionCode(gisData.getSubDivisionCode());
				gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());

				// A failed insert of the error row is only logged and does not stop the loop.
				try {

					GisDataUpdError dataUpdError = gisDataUpdError_dto.newEntity();
					logger.info(new StringBuilder().append("*******").append(dataUpdError.getId()).toString());
				} catch (Exception e) {
					logger.info(new StringBuilder().append("*****").append(e.getStackTrace()).toString());
				}
				accountIdSet.remove(acct_id);
			}

		}

		// The ids come back in HashSet iteration order, not in table order.
		List<String> accountIdGisList = new ArrayList<String>(accountIdSet);
		return accountIdGisList;

	}

	/**
	 * Same steps as the account version, keyed by KNO; the duplicate's error row carries the KNO
	 * in its KNO field.
	 */
	public List<String> validationAndProcessingKno() {

		String queryString = null;
		queryString = "from GisData gd where gd.gisStatus IN ('P')";
		Query query = createQuery(queryString);
		List<GisData> gisDataList = query.list();

		Iterator<GisData> gisDataIterator = gisDataList.iterator();

		Set<String> kNOSet = new HashSet<String>();
		while (gisDataIterator.hasNext()) {

			GisData gisData = gisDataIterator.next();

			String kNO = gisData.getKNO();
			// The stamp is computed inside the loop, once per row, so rows handled in different
			// seconds can receive different stamps.
			batch_Stamp = getBatchStamp();
			StringBuilder gis_Data = new StringBuilder();
			gis_Data.append("update gis_data gis ");
			gis_Data.append(" set gis.batchStamp = :batchStamp");
			gis_Data.append(" where gis.KNO = :kno");

			preparedStatement = createPreparedStatement(gis_Data.toString());
			preparedStatement.bindString("batchStamp", batch_Stamp, "BATCH_STAMP");
			preparedStatement.bindString("kno", kNO, "KNO");
			preparedStatement.executeUpdate();
			if (!kNOSet.add(kNO)) {
				GisDataUpdError_DTO gisDataUpdError_dto = new GisDataUpdError_DTO();
				gisDataUpdError_dto.setKNO(gisData.getKNO());
				gisDataUpdError_dto.setAliasStatusDescr("E");
				gisDataUpdError_dto.setBookno(gisData.getBookno());
				gisDataUpdError_dto.setBuildingId(gisData.getBuildingId());
				gisDataUpdError_dto.setCinNumber(gisData.getCinNumber());
				gisDataUpdError_dto.setDivision(gisData.getDivision());
				gisDataUpdError_dto.setDivisionCode(gisData.getDivisionCode());
				gisDataUpdError_dto.setDtNumber(gisData.getDtNumber());
				gisDataUpdError_dto.setDtrName(gisData.getDtrName());
				gisDataUpdError_dto.setGroupCd(gisData.getGroupCd());
				gisDataUpdError_dto.setFeederCode(gisData.getFeederCode());
				gisDataUpdError_dto.setRemark("REMARK_DUPLICATEAccount_Id");
				gisDataUpdError_dto.setMigrationDate(gisData.getMigrationDate());
				gisDataUpdError_dto.setSubDivisionCode(gisData.getSubDivisionCode());
				gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());

				try {
					GisDataUpdError dataUpdError = gisDataUpdError_dto.newEntity();
					logger.info(new StringBuilder().append("*******").append(dataUpdError.getId()).toString());
				} catch (Exception e) {
					logger.info(new StringBuilder().append("*****").append(e.getStackTrace()).toString());
				}
				kNOSet.remove(kNO);
			}

		}
		List<String> kNOGisList = new ArrayList(kNOSet);

		return kNOGisList;

	}

	/**
	 * Dedupes the pending rows by service connection number alone and runs no batch stamp update;
	 * the duplicate error row carries the service connection number, and the rest follows the
	 * account version.
	 */
	public List<String> validationAndProcessingScno() {

		String queryString = null;
		queryString = "from GisData gd where gd.gisStatus IN ('P')";
		Query query = createQuery(queryString);
		query.addResult("accout_id", "gd");
		List<GisData> gisDataList = query.list();

		Iterator<GisData> gisDataIterator = gisDataList.iterator();

		Set<String> serviceConnNoSet = new HashSet<String>();
		while (gisDataIterator.hasNext()) {

			GisData gisData = gisDataIterator.next();

			String serviceConnNo = gisData.getServiceConnNo();

			if (!serviceConnNoSet.add(serviceConnNo)) {
				GisDataUpdError_DTO gisDataUpdError_dto = new GisDataUpdError_DTO();
				gisDataUpdError_dto.setServiceConnNo(gisData.getServiceConnNo());
				gisDataUpdError_dto.setAliasStatusDescr("E");
				gisDataUpdError_dto.setBookno(gisData.getBookno());
				gisDataUpdError_dto.setBuildingId(gisData.getBuildingId());
				gisDataUpdError_dto.setCinNumber(gisData.getCinNumber());
				gisDataUpdError_dto.setDivision(gisData.getDivision());
				gisDataUpdError_dto.setDivisionCode(gisData.getDivisionCode());
				gisDataUpdError_dto.setDtNumber(gisData.getDtNumber());
				gisDataUpdError_dto.setDtrName(gisData.getDtrName());
				gisDataUpdError_dto.setGroupCd(gisData.getGroupCd());
				gisDataUpdError_dto.setFeederCode(gisData.getFeederCode());
				gisDataUpdError_dto.setRemark("REMARK_DUPLICATEAccount_Id");
				gisDataUpdError_dto.setMigrationDate(gisData.getMigrationDate());
				gisDataUpdError_dto.setSubDivisionCode(gisData.getSubDivisionCode());
				gisDataUpdError_dto.setSubStationCode(gisData.getSubStationCode());

				try {
					GisDataUpdError dataUpdError = gisDataUpdError_dto.newEntity();
					logger.info(new StringBuilder().append("*******").append(dataUpdError.getId()).toString());
				} catch (Exception e) {
					logger.info(new StringBuilder().append("*****").append(e.getStackTrace()).toString());
				}
				serviceConnNoSet.remove(serviceConnNo);
			}

		}
		List<String> serviceConnNoGisList = new ArrayList<String>(serviceConnNoSet);

		return serviceConnNoGisList;
	}

	/**
	 * Joins the trimmed batch control id with the current year, month, day, hour, minute and
	 * second, each written as an unpadded number. Month 1 with day 12 and month 11 with day 2 both
	 * give the digits 112.
	 */
	public String getBatchStamp() {
		String batchStamp = "";

		batchStamp = (getBatchControlId().getIdValue().trim()) + String.valueOf(getSystemDateTime().getYear())
				+ String.valueOf(getSystemDateTime().getMonth()) + String.valueOf(getSystemDateTime().getDay())
				+ String.valueOf(getSystemDateTime().getHours()) + String.valueOf(getSystemDateTime().getMinutes())
				+ String.valueOf(getSystemDateTime().getSeconds());
		return batchStamp;
	}

}
