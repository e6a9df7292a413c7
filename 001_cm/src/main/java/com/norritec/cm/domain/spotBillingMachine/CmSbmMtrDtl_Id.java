package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
* Implementation of the complex key ID object. An ID consists zero or more simple fields and zero or more many-1 (i.e., foreign key) references. Important behavior includes a natural sort order,
* and value equality comparison.
*/

public class CmSbmMtrDtl_Id extends EntityCompositeId<CmSbmMtrDtl> {

	/**
	* The keys for this entity can be null in certain cases. Use this value, and avoid the temptation to use null itself instead!
	*/
	public static final CmSbmMtrDtl_Id NULL = new CmSbmMtrDtl_Id(CmSbmMtrHdr_Id.NULL, BigInteger.ZERO);

	/**
	 * These are the key column names in constructor order: the three header key columns, then
	 * SEQ_NO. The map constructor and toMap() use the same names.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("SBM_BILL_ID");
		constructorFields.add("MTR_BDG_NO");
		constructorFields.add("SBM_MR_ID");
		constructorFields.add("SEQ_NO");
	}

	private transient CmSbmMtrHdr _cmSbmMtrHdr; // Stores the reference to fetched entity in the hierarchy.
	private CmSbmMtrHdr_Id _cmSbmMtrHdrId;
	private BigInteger _seqNo;

	/**
	 * This constructor is used to create keys from a parent entity.
	 */
	public CmSbmMtrDtl_Id(CmSbmMtrHdr cmSbmMtrHdr, BigInteger seqNo  )
	{
		setCmSbmMtrHdr( cmSbmMtrHdr );
		setSeqNo( seqNo );
	}

	public CmSbmMtrDtl_Id(CmSbmMtrHdr_Id  cmSbmMtrHdrId, BigInteger seqNo )
	{
		setCmSbmMtrHdrId( cmSbmMtrHdrId );
		setSeqNo( seqNo );
	}

	/**
	 * This constructor is used to deserialize keys from, for example, XML.
	 */
	public CmSbmMtrDtl_Id(Map<String, Object> valuePairs){
		// The header columns go into a sub-map so CmSbmMtrHdr_Id can build its own key. SEQ_NO
		// must arrive as a BigInteger or the cast throws.
		super (valuePairs);
		Map<String, Object> subMap;

		subMap = new HashMap<String,Object>();
		subMap.put("SBM_BILL_ID", valuePairs.get("SBM_BILL_ID"));
		subMap.put("MTR_BDG_NO", valuePairs.get("MTR_BDG_NO"));
		subMap.put("SBM_MR_ID", valuePairs.get("SBM_MR_ID"));
		setCmSbmMtrHdrId( new CmSbmMtrHdr_Id(subMap) );
		setSeqNo((BigInteger)valuePairs.get("SEQ_NO") );
	}

	private CmSbmMtrDtl_Id() {
		super();
	}

	public Map<String,Object> toMap(){
		Map<String,Object> subMap;
		// LinkedHashMap keeps the key columns in the order they are put.
		Map<String,Object> valuePairs = new LinkedHashMap<String,Object>();
		// A missing header id is written as the values of the header NULL key rather than as
		// absent entries.
		if(_cmSbmMtrHdrId == null)
			subMap = CmSbmMtrHdr_Id.NULL.toMap();
		else
			subMap = _cmSbmMtrHdrId.toMap();
		valuePairs.put("SBM_BILL_ID", subMap.get("SBM_BILL_ID"));
		valuePairs.put("MTR_BDG_NO", subMap.get("MTR_BDG_NO"));
		valuePairs.put("SBM_MR_ID", subMap.get("SBM_MR_ID"));
		valuePairs.put("SEQ_NO", _seqNo);

		return(valuePairs);
	}

	/**
	* Return the many to one reference.
	*/
	public CmSbmMtrHdr getCmSbmMtrHdr() {
		// The header is fetched on first call and cached. The field is transient, so it is fetched
		// again after deserialisation. With no header id set, this throws NullPointerException.
		if(_cmSbmMtrHdr == null){
			_cmSbmMtrHdr = (CmSbmMtrHdr)_cmSbmMtrHdrId.getEntity();
		}
		return(_cmSbmMtrHdr);
	}

	private void setCmSbmMtrHdr( CmSbmMtrHdr aValue) {
		_cmSbmMtrHdr = aValue;
		// Keeps the cached header and its id in step; a null header clears both.
		if (aValue == null)
			_cmSbmMtrHdrId = null;
		else
			_cmSbmMtrHdrId = aValue.getId();
	}

	private void setCmSbmMtrHdrId( CmSbmMtrHdr_Id anId) {
		_cmSbmMtrHdrId = anId;
	}

	public CmSbmMtrHdr_Id getCmSbmMtrHdrId() {
		return _cmSbmMtrHdrId;
	}

	/**
	* Return the sequence number.
	*/
	public BigInteger getSeqNo() {
		return _seqNo;
	}

	/**
	* Set the sequence number.
	*/
	private void setSeqNo(BigInteger value) {
		_seqNo = value;
	}

	/**
	* Return the entity name.
	*/
	@Override
	public String getEntityName() {
		return "cmSbmMtrDtl";
	}

	/**
	* Return the many-to-one fields in the class.
	*/
	@Override
	public String[] getManyToOneProperties(){
		return new String[]{ "cmSbmMtrHdrId" };
	}

	/**
	* Return the simple fields in the key.
	*/
	@Override
	public String[] getSimpleProperties(){
		return new String[]{ "seqNo" };
	}

	/**
	* Return the fields that can be used in a constructor.
	*/
	@Override
	protected Collection<String> getConstructorFields(){
		return constructorFields;
	}

	/**
	* Return the fields that can be null.
	*/
	public List<String> getAllowedNullProperties(){
		// The list is empty, so no key field may be null; use NULL instead.
		List<String> data = new ArrayList<String>();

		return data;
	}

	/**
	* Return the entity interface.
	*/
	@Override
	public Class<CmSbmMtrDtl> getEntityInterface() {
		return(CmSbmMtrDtl.class);
	}
}
