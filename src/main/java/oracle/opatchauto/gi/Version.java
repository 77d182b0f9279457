package oracle.opatchauto.gi;

/**
 * Single place for Version variables 
 *
 */
class Version 
{
    static final String COPYRIGHT_YEAR="2014";
    static final String releaseDate="Octorber 3rd, 2013";
    /**
     * Printed in the header and returned by retriveOPatchautoVersion.
     */
    static final String OPATCHAUTO_VERSION="12.1.0.1.9";
}//end class Version
