package fast.booster;

public class BoostRepository extends ActionComponent {

}
