/*
 * Loads a CSV file whose path is the job parameter and turns each row into a work unit whose id
 * carries the row's first fourteen columns. A worker handles each unit in its own commit. It first
 * finds a service agreement, either by the KNO identifier or by service number, book number and
 * division, with an optional group code. It then writes geographic location values onto that
 * agreement's service point and sets the left-digit count and full scale of registers on meters
 * not yet removed from it. getJobWork reads the file before it walks the parsed rows, and it
 * clears and refills static lists that all instances share.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.norritec.cm.domain.common.CommonUtils;

public class CmGISDataUploadToCCBBatch extends CmGISDataUploadToCCBBatch_Gen {

	/**
	 * A new reader is made on each getJobWork call; ReadCSVFile must run before getFiledataList
	 * returns its rows.
	 */
	private ReadInboundFile readCSVFile;
	/**
	 * These static fields belong to the class, not to one job instance, so every getJobWork call
	 * in the same JVM reuses them and clears them first.
	 */
	static ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
	static ArrayList threadWorkUnitList = new ArrayList();
	static ArrayList eachRow = new ArrayList();
	static ArrayList allDataRowsList = new ArrayList();
	/**
	 * Holds the status string that ReadCSVFile returned for the last file read.
	 */
	static String fileStatus = null;
	MeterConfiguration meterConfiguration;
	

	@Override

	public JobWork getJobWork() {
		try {
			// Builds one work unit per row of the input CSV file named by the job parameters
			CmGISDataUploadToCCBBatch_Gen.JobParameters jp = this.getParameters();
			String FilePath = jp.getFilePathAndName();
			readCSVFile = new ReadInboundFile();
			fileStatus = readCSVFile.ReadCSVFile(FilePath);
			
			// The list is static and only appended to below, so it is emptied first; otherwise
			// units from an earlier call would run again.
			if (threadWorkUnitList != null && threadWorkUnitList.size() > 0) {
				threadWorkUnitList.clear();
			}

			if (allDataRowsList != null && allDataRowsList.size() > 0) {
				allDataRowsList.clear();
			}
			if (eachRow != null && eachRow.size() > 0) {
				eachRow.clear();
			}
			// Each element is expected to be a list of at least fourteen cells; a shorter row
			// throws on get, the catch below ends the loop, and only the units built before it are
			// kept.
			allDataRowsList = readCSVFile.getFiledataList();

			Iterator eachRowItr = allDataRowsList.iterator();
			CmGISBookBatch_Id resultId = null;
			while (eachRowItr.hasNext()) {
				eachRow = (ArrayList) eachRowItr.next();
				// String.valueOf turns a null cell into the text "null", not an empty string.
				String KNO = String.valueOf(eachRow.get(0));
				String Service_Number = String.valueOf(eachRow.get(1));
				String Book_Number = String.valueOf(eachRow.get(2));
				String Group_Code = String.valueOf(eachRow.get(3));
				String Division_Code = String.valueOf(eachRow.get(4));
				String CIN_Number = String.valueOf(eachRow.get(5));
				String SubDivision = String.valueOf(eachRow.get(6));
				String SubStation = String.valueOf(eachRow.get(7));
				String Feeder_Number = String.valueOf(eachRow.get(8));
				String Pole_Number = String.valueOf(eachRow.get(9));
				String DT_Number = String.valueOf(eachRow.get(10));
				String BUILDING_ID = String.valueOf(eachRow.get(11));
				String LeftDial = String.valueOf(eachRow.get(12));
				String RightDial = String.valueOf(eachRow.get(13));
				
				// Each unit is added to the list, so a fresh object is needed per row; reusing one
				// would leave every list entry pointing at the last row.
				threadWorkUnit = null;
				threadWorkUnit = new ThreadWorkUnit();
				
				// Arguments follow CSV column order 0 to 13; changing either order shifts every
				// field.
				resultId = new CmGISBookBatch_Id(KNO, Service_Number, Book_Number, Group_Code, Division_Code, CIN_Number,
						SubDivision, SubStation, Feeder_Number, Pole_Number, DT_Number,BUILDING_ID,LeftDial,RightDial);
				
				threadWorkUnit.setPrimaryId(resultId);
				threadWorkUnitList.add(threadWorkUnit);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// An empty or unreadable file yields job work with no units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmGISDataUploadToCCBBatchWorker> getThreadWorkerClass() {
		return CmGISDataUploadToCCBBatchWorker.class;
	}

	public static class CmGISDataUploadToCCBBatchWorker extends CmGISDataUploadToCCBBatchWorker_Gen {
		/**
		 * Overwritten at the start of every unit, so it only holds the unit currently being
		 * processed.
		 */
		CmGISBookBatch_Id primaryId = null;

		/**
		 * Commits the database at the end of every unit of work.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {

			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Finds the service agreement for the unit's row and updates the service
		 * point's geographic locations and register dials.
		 * 
		 * @param unit
		 *            The piece of work to be performed
		 * @return True indicates that the work unit has been processed.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			primaryId = (CmGISBookBatch_Id) unit.getPrimaryId();

			com.norritec.base.api.sql.PreparedStatement preparedStatement = null;
			String saId = null;
			StringBuilder query = new StringBuilder();
			String premId = null;
			String acctId = null;
			// Each value is passed through CommonUtils.CheckNull; the equalsIgnoreCase("") tests
			// below treat a blank column as absent.
			String KNO = CommonUtils.CheckNull(primaryId.getKNO());
			String Service_Number = CommonUtils.CheckNull(primaryId.getService_Number());
			String Book_Number = CommonUtils.CheckNull(primaryId.getBook_Number());
			String Group_Code = CommonUtils.CheckNull(primaryId.getGroup_Code());
			String Division_Code = CommonUtils.CheckNull(primaryId.getDivision_Code());
			String CIN_Number = CommonUtils.CheckNull(primaryId.getCIN_Number());
			String SubStation = CommonUtils.CheckNull(primaryId.getSubStation());
			String Feeder_Number = CommonUtils.CheckNull(primaryId.getFeeder_Number());
			String Pole_Number = CommonUtils.CheckNull(primaryId.getPole_Number());
			String DT_Number = CommonUtils.CheckNull(primaryId.getDT_Number());
			String Building_Id = CommonUtils.CheckNull(primaryId.getBUILDING_ID());
			String LeftDial = CommonUtils.CheckNull(primaryId.getLeftDial());
			String RightDial = CommonUtils.CheckNull(primaryId.getRightDial());
			String lSe = "";

			// A non-blank KNO takes precedence: the service-number lookup is not tried even when
			// the KNO query finds nothing.
			if (!KNO.equalsIgnoreCase("")) {

				// Selects agreements of service type 'E' on accounts linked to any person whose
				// identifier of type KNO equals the bound value.
				query.append(" select sa.sa_id,sa.char_prem_id ,sa.acct_id ");
				query.append(" from cI_sa sa,ci_sa_type sat where sa.acct_id in ( ");
				query.append(" select distinct(acctper.acct_id ) from ci_acct_per acctper  ");
				query.append(" where per_id in ( select distinct(per_id) from ci_per_id ");
				query.append(" where ID_TYPE_CD='KNO' and PER_ID_NBR=:adjKNo))");
				query.append(" and  sat.sa_type_cd = sa.sa_type_cd and sat.svc_type_cd='E' ");
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("adjKNo", CommonUtils.CheckNull(KNO).trim(), "PER_ID_NBR");
				List<SQLResultRow> resultSet = preparedStatement.list();
				// When several agreements match, the loop keeps the last row's values; with no
				// rows all three stay null and the unit makes no update.
				if (resultSet.size() > 0) {

					for (SQLResultRow row : resultSet) {

						saId = String.valueOf(row.get("SA_ID"));
						premId = String.valueOf(row.get("CHAR_PREM_ID"));
						acctId = String.valueOf(row.get("ACCT_ID"));

					}
				}

			} else {
				// The fallback needs service number, book number and division all non-blank;
				// otherwise nothing is looked up and the unit ends with true.
				if (!Service_Number.equalsIgnoreCase("") && !Book_Number.equalsIgnoreCase("")
						&& !Division_Code.equalsIgnoreCase("")) {
					query.append("	select sa.sa_id,sa.char_prem_id ,sa.acct_id ");
					query.append("  from cI_sa sa,ci_sa_type sat,ci_prem_char premChar ");
					query.append("  where exists ( select 1 ");
					query.append("  from ci_acct_per acctper ");
					query.append(" where per_id in " + "   ( select per_id ");
					query.append("  from ci_per_id perid ");
					query.append(" where  perid.id_type_cd='SERVCENO'");
					query.append("  and perid.per_id_nbr=:sNo)");
					query.append(" and acctper.acct_id  =sa.acct_id  )");
					query.append(" and exists  (select 1");
					query.append(" from CI_ACCT_CHAR c1,CI_ACCT_CHAR c2,ci_acct ac ");
					query.append(" where c2.acct_id = c1.acct_id   and c2.acct_id = c1.acct_id  ");
					query.append(" and c1.char_type_cd='BOOKNO' and nvl(c1.adhoc_char_val,'%')=:bookNo");
					// The group-code condition and its bind below use the same test, so the named
					// parameter is bound only when the SQL contains it; the two must change
					// together.
					if (!Group_Code.equalsIgnoreCase("")) {
						query.append(" and c2.char_type_cd='GROUPCD' and nvl(c2.adhoc_char_val,'%')=:groupCD ");
					}
					query.append(" and c1.acct_id=sa.acct_id)");
					query.append(" and sat.sa_type_cd = sa.sa_type_cd and sat.svc_type_cd='E'");
					// Division is matched against a characteristic of the agreement's
					// characteristic premise, not of the account.
					query.append(" and premchar.char_type_cd='DIVISION' and premchar.char_val=:division");
					query.append(" and premchar.prem_id=sa.char_prem_id");

					preparedStatement = createPreparedStatement(query.toString());

					preparedStatement.bindString("sNo", CommonUtils.CheckNull(Service_Number).trim(), "PER_ID_NBR");
					preparedStatement.bindString("bookNo", CommonUtils.CheckNull(Book_Number).trim(), "ADHOC_CHAR_VAL");
					if (!Group_Code.equalsIgnoreCase("")) {
						preparedStatement.bindString("groupCD", CommonUtils.CheckNull(Group_Code).trim(),
								"ADHOC_CHAR_VAL");
					}
					preparedStatement.bindString("division", CommonUtils.CheckNull(Division_Code).trim(), "CHAR_VAL");
					List<SQLResultRow> resultSet = preparedStatement.list();
					// As above, the last matching row wins.
					if (resultSet.size() > 0) {
						for (SQLResultRow row : resultSet) {
							saId = String.valueOf(row.get("SA_ID"));
							premId = String.valueOf(row.get("CHAR_PREM_ID"));
							acctId = String.valueOf(row.get("ACCT_ID"));
						}

					}
				}
			}

			// All three are assigned together from one row, so this holds exactly when a lookup
			// returned at least one row.
			if (saId != null || premId != null || acctId != null) {

				// Each call below looks up the service point again and inserts or updates one
				// geographic type independently of the others.
				if (notNull(CIN_Number)) {

					ServicePointGeoLocValue(saId, "NETWID", CIN_Number);

				}

				if (notNull(Pole_Number)) {
					ServicePointGeoLocValue(saId, "POLE NO", Pole_Number);

				}

				if (notNull(Building_Id)) {

					ServicePointGeoLocValue(saId, "BUILD_ID", Building_Id);

				}

				if (notNull(SubStation)) {

					ServicePointGeoLocValue(saId, "SS", SubStation);
				}

				if (notNull(Feeder_Number)) {

					ServicePointGeoLocValue(saId, "FDR", Feeder_Number);

				}

				if (notNull(DT_Number)) {
					ServicePointGeoLocValue(saId, "DT", DT_Number);

				}

				// A non-numeric LeftDial makes the BigInteger or parseInt below throw, and nothing
				// in this method catches it.
				if (!LeftDial.equalsIgnoreCase("")) {

					ServicePoint serPoint = null;

					PreparedStatement preparedStatement1 = null;
					Register_DTO reg_Dto = null;

					// An agreement with no service point ends the unit here with true, and no
					// registers are touched.
					serPoint = getServicePoint(saId);
					if (serPoint == null) {
						return true;
					}

					// Finds registers on meters whose configuration sits in this service point's
					// meter history with a blank removal read id, meaning no removal read has been
					// recorded.
					preparedStatement1 = createPreparedStatement(
							new StringBuilder()
									.append("select reg.REG_ID from CI_REG reg where reg.MTR_ID in ")
									.append("(select mtrconf.MTR_ID from ci_mtr_config mtrconf, ci_sp_mtr_hist mtrhist where mtrhist.SP_ID='")
									.append(serPoint.getId().getIdValue().trim()).append("' ")
									.append(" and mtrconf.MTR_CONFIG_ID = mtrhist.MTR_CONFIG_ID ")
									.append(" and mtrhist.REMOVAL_MR_ID=' ')").toString());

					List<SQLResultRow> regs = preparedStatement1.list();
					if (regs.size() > 0) {
						for (SQLResultRow row : regs) {

							Register reg = new Register_Id(String.valueOf(row.get("REG_ID"))).getEntity();

							if (notNull(reg)) {

								// Example: LeftDial "5" sets five digits left, and the loop
								// appends four more nines to give full scale 99999; for "1" or "0"
								// the loop does not run and full scale stays 9.
								String str = "9";

								reg_Dto = reg.getDTO();
								reg_Dto.setNumberOfDigitsLeft(new BigInteger(LeftDial));
								// Full scale is as many nines as there are dials
								for (int i = 0; i < Integer.parseInt(LeftDial) - 1; i++) {

									str = str + "9";

								}
								// An ICU BigDecimal, as imported, not java.math.BigDecimal.
								BigDecimal full = new BigDecimal(str);
								reg_Dto.setFullScale(full);
								// Writing the DTO back applies the change; CommitEveryUnitStrategy
								// commits it when the unit ends.
								reg.setDTO(reg_Dto);
							}
						}

						// The unit reports success whether or not any register was found or
						// updated.
						return true;

					}
				}
			}
			// Rows that matched no agreement also return true, so they do not show up as failed
			// units.
			return true;
		}

		/**
		 * Returns the last service point the agreement's iterator yields, or null when it has
		 * none.
		 */
		private ServicePoint getServicePoint(String saId) {
			ServicePoint sp = null;
			ServiceAgreement sa = new ServiceAgreement_Id(saId).getEntity();
			Iterator spiter = sa.getServicePoints().asSet().iterator();
			while (spiter.hasNext()) {
				ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();

				sp = sasp.getServicePoint();

			}
			return sp;
		}

		private void ServicePointGeoLocValue(String saId, String geoType, String GeoValue) {
			ServicePointGeographicLocation servicePointGeographicLocation = null;

			ServicePoint sp = getServicePoint(saId);
			// Without a service point nothing is written for this geographic type.
			if (sp != null && !sp.getId().isNull()) {

				GeographicType_Id geoTypeId = new GeographicType_Id(geoType.trim());

				ServicePointGeographicLocation_Id serPointGeoLoc = new ServicePointGeographicLocation_Id(
						sp.getId(), geoTypeId);

				ServicePointGeographicLocation_DTO serPointGeoLocDto = new ServicePointGeographicLocation_DTO();
				ServicePointGeographicLocation_DTO serPointGeoLocDto1 = new ServicePointGeographicLocation_DTO();

				// If no location exists for this service point and type, one is created with the
				// value; otherwise the existing row's value is replaced. Example: a feeder value
				// sent for a point that already has an FDR location overwrites the old value.
				if (isNull(serPointGeoLoc.getEntity())) {
					serPointGeoLocDto.setId(serPointGeoLoc);
					serPointGeoLocDto.setGeographicValue(GeoValue);
					servicePointGeographicLocation = serPointGeoLocDto.newEntity();

				} else {
					serPointGeoLocDto1 = serPointGeoLoc.getEntity().getDTO();
					serPointGeoLocDto1.setGeographicValue(GeoValue);
					serPointGeoLoc.getEntity().setDTO(serPointGeoLocDto1);

				}

			}
		}

	}

	/**
	 * The work unit's primary id: it carries the row's raw text values, not a database key.
	 * appendContents adds nothing to the builder, and isNull is false even when every field is
	 * empty.
	 */
	public static final class CmGISBookBatch_Id implements Id {

		String KNO;
		String Service_Number;
		String Book_Number;
		String Group_Code;
		String Division_Code;
		String CIN_Number;
		String SubDivision;
		String SubStation;
		String Feeder_Number;
		String Pole_Number;
		String DT_Number;
		String BUILDING_ID;
		String LeftDial;
		String RightDial;

		/**
		 * Parameter order matches CSV columns 0 to 13, as passed by getJobWork.
		 */
		public CmGISBookBatch_Id(String KNO, String Service_Number, String Book_Number, String Group_Code,
				String Division_Code, String CIN_Number, String SubDivision, String SubStation, String Feeder_Number,
				String Pole_Number, String DT_Number, String BUILDING_ID, String LeftDial , String RightDial) {
			this.setKNO(KNO);
			this.setService_Number(Service_Number);
			this.setBook_Number(Book_Number);
			this.setGroup_Code(Group_Code);
			this.setDivision_Code(Division_Code);
			this.setCIN_Number(CIN_Number);
			this.setSubDivision(SubDivision);
			this.setSubStation(SubStation);
			this.setFeeder_Number(Feeder_Number);
			this.setPole_Number(Pole_Number);
			this.setDT_Number(DT_Number);
			this.setBUILDING_ID(BUILDING_ID);
			this.setLeftDial(LeftDial);
			this.setRightDial(RightDial);
		}

		@Override
		public void appendContents(StringBuilder builder) {

		}

		@Override
		public boolean isNull() {
			return false;
		}

		public String getBook_Number() {
			return Book_Number;
		}

		public void setBook_Number(String book_Number) {
			Book_Number = book_Number;
		}

		public String getBUILDING_ID() {
			return BUILDING_ID;
		}

		public void setBUILDING_ID(String building_id) {
			BUILDING_ID = building_id;
		}

		public String getCIN_Number() {
			return CIN_Number;
		}

		public void setCIN_Number(String number) {
			CIN_Number = number;
		}

		public String getDivision_Code() {
			return Division_Code;
		}

		public void setDivision_Code(String division_Code) {
			Division_Code = division_Code;
		}

		public String getDT_Number() {
			return DT_Number;
		}

		public void setDT_Number(String number) {
			DT_Number = number;
		}

		public String getFeeder_Number() {
			return Feeder_Number;
		}

		public void setFeeder_Number(String feeder_Number) {
			Feeder_Number = feeder_Number;
		}

		public String getGroup_Code() {
			return Group_Code;
		}

		public void setGroup_Code(String group_Code) {
			Group_Code = group_Code;
		}

		public String getKNO() {
			return KNO;
		}

		public void setKNO(String kno) {
			KNO = kno;
		}

		public String getPole_Number() {
			return Pole_Number;
		}

		public void setPole_Number(String pole_Number) {
			Pole_Number = pole_Number;
		}

		public String getService_Number() {
			return Service_Number;
		}

		public void setService_Number(String service_Number) {
			Service_Number = service_Number;
		}

		public String getSubDivision() {
			return SubDivision;
		}

		public void setSubDivision(String subDivision) {
			SubDivision = subDivision;
		}

		public String getSubStation() {
			return SubStation;
		}

		public void setSubStation(String subStation) {
			SubStation = subStation;
		}

		public void setLeftDial(String leftDial) {
			LeftDial = leftDial;
		}
		
		public String getLeftDial() {
			return LeftDial;
		}

		public void setRightDial(String rightDial) {
			RightDial = rightDial;
		}
		
		public String getRightDial() {
			return RightDial;
		}
	}
}
