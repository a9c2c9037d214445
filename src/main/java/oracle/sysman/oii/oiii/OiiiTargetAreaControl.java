package oracle.sysman.oii.oiii;

/**
 * The target area handed in by the caller of the staged inventory reader.
 */
public class OiiiTargetAreaControl
{
}
