package app.scoping

class PropertyRegistry(private val _koin: kr.a_2) {

    private val values: MutableMap<String, Any?> = zr.b_2.a.f()

}
