/*
 * Composite key with two string components, serviceConnNo under column SCNO and bookno under
 * BOOKNO, kept in that order throughout. Both public constructors send each value through a
 * private setter. That setter calls the inherited validateAndFormatStringComponent and upper-cases
 * any non-null result. toMap writes the same SCNO and BOOKNO keys that the map constructor reads.
 * The remaining overrides give the inherited id logic the entity name, the simple property names,
 * the constructor column names and an empty list of nullable properties.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GisPreScNoBookNo_Id extends EntityCompositeId<GisPreScNoBookNo>  {

    public static final GisPreScNoBookNo_Id NULL = new GisPreScNoBookNo_Id("","");

    /**
     * Shared by all instances and filled once by the static block; getConstructorFields hands out
     * this same collection, so a change to it affects every instance.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("SCNO");
        constructorFields.add("BOOKNO");
    }

    private String _serviceConnNo;
    private String _bookno;
    /**
     * Sets serviceConnNo before bookno; the limits are 10 and 50 characters, and the final
     * validation flag is true for both.
     */
    public GisPreScNoBookNo_Id(String serviceConnNo, String bookno) {
        setServiceConnNo(serviceConnNo);
        setBookno(bookno);
    }
    

    /**
     * The inherited constructor receives the map before the setters run. A missing key passes null
     * to the setter, and a non-String value makes the cast throw ClassCastException.
     */
    public GisPreScNoBookNo_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        setServiceConnNo((String) valuePairs.get("SCNO"));
        setBookno((String) valuePairs.get("BOOKNO"));
    }

    private GisPreScNoBookNo_Id() {
    }

    public Map<String,Object> toMap() {
        // LinkedHashMap keeps SCNO ahead of BOOKNO, the same order as constructorFields.
        Map<String,Object> map = new LinkedHashMap<String,Object>();
        map.put("SCNO", _serviceConnNo);
        map.put("BOOKNO", _bookno);
        return map;
    }

    public String getServiceConnNo() {
        return _serviceConnNo;
    }

    private void setServiceConnNo(String value) {
        _serviceConnNo = validateAndFormatStringComponent("SCNO                          ", value, 10, true);
        // Upper-cases after formatting, so if the formatter returns "ab12" the stored value is
        // "AB12"; null stays null.
        _serviceConnNo = (_serviceConnNo == null) ? null : _serviceConnNo.toUpperCase();
    }
    
    public String getBookno() {
        return _bookno;
    }

    private void setBookno(String value) {
        _bookno = validateAndFormatStringComponent("BOOKNO                        ", value, 50, true);
        // Same rule as the SCNO setter, with a limit of 50.
        _bookno = (_bookno == null) ? null : _bookno.toUpperCase();
    }
    
    @Override
    public String getEntityName() {
        return "gisPreScNoBookNo";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[0];
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[]{"serviceConnNo", "bookno"};
    }

        protected java.util.Collection<String> getConstructorFields() {
                  return constructorFields;
              }

    /**
     * Builds a new empty list on each call, so no key component is listed as allowed to be null.
     */
    @Override

    public List<String> getAllowedNullProperties()
    {
        List<String> props = new ArrayList<String>();
        return props;
    }

    public Class<GisPreScNoBookNo> getEntityInterface() {
        return GisPreScNoBookNo.class;
    }

}
