package ir.pritevo.mafatih1400;

/** Another module of the app; doashow only declares a field of this type. */
public class menu {
}
